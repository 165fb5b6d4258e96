package com.syrerio.parser;

import com.syrerio.amse.amp.AMPComponent;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.TreeSet;
import java.util.Vector;

/**
 * This class's responsibilities include wrapping the contents of a single component
 * definition file (.cdf) with other script fragments.
 */
public class CDFWrapper {

	private AMPComponent component;

	private String outputDir = null;  // Output directory; the caller writes the script there.

	private String templateDir = null; // Directory path to GEM templates; null means the current directory.

	public CDFWrapper(AMPComponent component) {
		this.component = component;
	}

	public String getManufacturer() {
		return component.getManufacturer();
	}

	public String getName() {
		return component.getName();
	}

	public String getVersion() {
		return component.getVersion();
	}

	public void setOutputDir(String outputDir) {
		this.outputDir = outputDir;
	}

	public void setTemplateDir(String templateDir) {
		this.templateDir = templateDir;
	}

	/**
	 * Returns the component's script. It puts SCman, SCname and SCver (version without a trailing
	 * dot) into ht, renders section 0 of cdf.template, then the TLL argument scripts that
	 * TLLWrapper.loadTLLs left in ht (keys starting with "TLL", in key order), then section 1.
	 * The TLL NLS entries (keys ending in "_NLS") are written to ht's nls_msgfw inside the
	 * opening and closing blocks of ht's nls_template.
	 */
	public String writeAsSqi(Hashtable ht) throws IOException {
		ht.put("SCman", getManufacturer());
		ht.put("SCname", getName());
		ht.put("SCver", BaseDF.rmTrailDot(getVersion()));

		// read cdf.template, split on "##GEMSeparator##" lines
		Vector sections = new Vector();
		StringBuffer content = new StringBuffer();
		String lineRead;
		BufferedReader br;
		if (templateDir != null && templateDir.trim().length() > 0) {
			br = new BufferedReader(new FileReader(templateDir + "/cdf.template"));
		} else {
			br = new BufferedReader(new FileReader("cdf.template"));
		}
		while ((lineRead = br.readLine()) != null) {
			if (lineRead.equals("##GEMSeparator##")) {
				sections.addElement(content.toString());
				content = new StringBuffer();
			} else {
				content.append(lineRead + "\n");
			}
		}
		sections.addElement(content.toString());
		br.close();

		StringBuffer sqi = new StringBuffer(EnhancedStringBuffer.substitute((String)sections.elementAt(0), ht));
		StringBuffer nls = new StringBuffer();
		TreeSet keys = new TreeSet();
		for (Enumeration en = ht.keys(); en.hasMoreElements(); ) {
			Object key = en.nextElement();
			if (((String)key).startsWith("TLL") && ht.get(key) instanceof String) {
				keys.add(key);
			}
		}
		for (Iterator it = keys.iterator(); it.hasNext(); ) {
			String key = (String)it.next();
			if (key.endsWith("_NLS")) {
				nls.append((String)ht.get(key));
			} else if (! key.endsWith("_enumlist")) {
				sqi.append((String)ht.get(key));
			}
		}
		if (sections.size() > 1) {
			sqi.append(EnhancedStringBuffer.substitute((String)sections.elementAt(1), ht));
		}

		Vector nlsTemplate = (Vector)ht.get("nls_template");
		FileWriter nlsFw = (FileWriter)ht.get("nls_msgfw");
		if (nls.length() > 0 && nlsTemplate != null && nlsTemplate.size() > 2 && nlsFw != null) {
			BaseDF.writeNflush(nlsFw, EnhancedStringBuffer.substitute((String)nlsTemplate.elementAt(0), ht));
			BaseDF.writeNflush(nlsFw, nls.toString());
			BaseDF.writeNflush(nlsFw, (String)nlsTemplate.elementAt(2));
		}
		return sqi.toString();
	}
}
