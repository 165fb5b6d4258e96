/*
 * Command-line generator that turns a comma-separated list of definition files into SQL scripts,
 * per-component .sqi files and an NLS message file, filling text templates from a Hashtable of
 * values. main first loads two template files, each split into sections on "##GEMSeparator##"
 * lines, then claims a gem_lob file name and opens gem_nls.msg before it dispatches each listed
 * path by its extension. read loads a file into memory, readMif imports it through adfRead under a
 * block mode that depends on the extension, and convertAMPAmpToAMPTopLevel extracts the single
 * top-level block that main then walks. Writers and output files are shared across all listed
 * files within one run and are cleaned up on both normal and failed exits.
 */
package com.syrerio.parser;

import com.syrerio.amse.amp.AMPAmp;
import com.syrerio.amse.amp.AMPApplication;
import com.syrerio.amse.amp.AMPBusSyst;
import com.syrerio.amse.amp.AMPBusSystMap;
import com.syrerio.amse.amp.AMPBusSystSubsys;
import com.syrerio.amse.amp.AMPBusSystSubsysComp;
import com.syrerio.amse.amp.AMPCompBase;
import com.syrerio.amse.amp.AMPComponent;
import com.syrerio.amse.amp.AMPComposedOf;
import com.syrerio.amse.amp.AMPItem;
import com.syrerio.amse.amp.AMPItemList;
import com.syrerio.amse.amp.AMPMgmtToolExtension;
import com.syrerio.amse.amp.AMPMultiParentCompBase;
import com.syrerio.amse.amp.AMPTopLevel;
import com.syrerio.amse.ams.i18nExtension;
import com.syrerio.amse.ams.mif.AmsBlockSignature;
import com.syrerio.amse.ams.mif.FileImporterNotFoundException;
import com.syrerio.amse.ams.mif.adfRead;
import com.syrerio.amse.msgcat.MsgInfoAmsAttr;
import com.syrerio.amse.msgcat.MsgInfoAmsGroup;
import com.syrerio.amse.msgcat.MsgInfoUtils;

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.InputStream;
import java.text.MessageFormat;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;
import java.util.StringTokenizer;
import java.util.Vector;

public class Parser {

	private static adfRead ivReader;

	/**
	 * Doubles single quotes so the value can be placed inside a SQL string literal
	 */
	private static String sqlLiteral(String value) {
		// String.valueOf turns a null value into the text "null" instead of failing. Example:
		// O'Brien becomes O''Brien.
		return String.valueOf(value).replace("'", "''");
	}

	/**
	 * Extract the single AMPTopLevel item from an AMPAmp and detach it
	 */
	public static AMPTopLevel convertAMPAmpToAMPTopLevel(AMPAmp importObject) {
		AMPTopLevel ret = null;
		// The AMPAmp must also be an AMPItemList at runtime, or this cast throws a
		// ClassCastException.
		Enumeration items = ((AMPItemList)importObject).getItems();
		while (items.hasMoreElements()) {
			AMPItem cur = (AMPItem)items.nextElement();
			// Items before the first AMPTopLevel are skipped, so the loop stops at the first
			// top-level item.
			if (! (cur instanceof AMPTopLevel)) {
				continue;
			}
			ret = (AMPTopLevel)cur;
			// test to ensure that we don't have a second iteration
			if (items.hasMoreElements()) {
				ResourceBundle rb = ResourceBundle.getBundle("parserRB", Locale.getDefault());
				System.out.println(rb.getString("parser_msg3"));
				return null;
			}
			break;
		}
		// if there was a top level element, remove it from the AMPAmp
		if (ret != null) {
			((AMPItemList)importObject).removeItem(ret);
			// and remove any parents, usually AMPAmp
			if ((Object)ret instanceof AMPMultiParentCompBase) {
				((AMPMultiParentCompBase)(Object)ret).removeAllParents();
			} else {
				((AMPItem)ret).setParent(null);
			}
		}
		// The result is null when the list holds no AMPTopLevel or when more elements follow it.
		return ret;
	}

	/**
	 * Processes the comma-separated definition files given by -xdf.
	 *   Writes <...>.sqi files for .cdf components
	 *   Writes gem_nls.msg for NLS messages
	 *   Writes the first free gem_lob<...>.sql for LOB statements
	 */
	public static void main(String[] argv) {
		// These are declared outside the try so the catch can close the writers and delete a
		// partly written gem_lob file.
		FileWriter lobFW = null;
		File lobFile = null;
		FileWriter nlsFw = null;
		FileWriter sqiFW = null;

		// Every failure from here on reaches the catch at the end, which discards this run's
		// gem_lob file and exits with status 1.
		try {
			// argument parse into seperate parms
			ArgsParser ap = new ArgsParser(argv);
			String sqlPath  = ap.getArgNamed("xdf");
			String tlibPath = ap.getArgNamed("tll");
			String outputDir = ap.getArgNamed("output_dir");
			String templateDir = ap.getArgNamed("templates_dir");
			String startFileNameWith = "";

			Locale curLocale = Locale.getDefault();
			ResourceBundle rb = ResourceBundle.getBundle("parserRB", curLocale);
			MessageFormat mf = new MessageFormat("");
			mf.setLocale(curLocale);

			// The -xdf argument is required. Without it the program prints a usage message and
			// returns without creating any output.
			if (sqlPath == null || sqlPath.trim().length() < 1) {
				System.out.println(rb.getString("parser_msg1"));
				return;
			}

			String errorMsg = rb.getString("parser_msg2");

			File f;
			// The templates and output directories are optional, but if either is given it must be
			// an existing directory, or the program stops before creating any file.
			if (templateDir != null && templateDir.trim().length() > 0) {
				// if templatesDir was passed in and not ""
				f = new File(templateDir);
				if (! f.isDirectory()) {
					mf.applyPattern(errorMsg);
					Object msgArgs[] = {f.getName()};
					System.out.println(mf.format(msgArgs));
					return;
				}
			}

			if (outputDir != null && outputDir.trim().length() > 0) {
				// if outputDir was passed in and not ""
				f = new File(outputDir);
				if (! f.isDirectory()) {
					mf.applyPattern(errorMsg);
					Object msgArgs[] = {f.getName()};
					System.out.println(mf.format(msgArgs));
					return;
				}
			}

			// store each element in the command line and process each
			//   element by its extension (.cdf, .gdf, .bsdf, .bssdf, .bmdf)
			StringTokenizer cdfdf = new StringTokenizer(sqlPath, ",");
			Vector vTemplates = null;
			Vector nlsMsgTmplts = null;
			String lobcdfTmplt = "";
			boolean produceLOB = false;

			// vTemplates is null at this point, so this block always runs. In the code below,
			// section 0 fills each .gdf composed-of entry, section 1 heads the gem_lob file,
			// section 2 is the .bmdf per-condition filter, and section 3 is the .bmdf body.
			if (vTemplates == null) {
				// load the tlib_lob.template sections into the vTemplates Vector
				vTemplates = new Vector(); // Stores each tlib_lob.template section

				// open the tlib_lob.template file and get the primary template list
				BufferedReader rfTemplates = null;
				StringBuffer content = new StringBuffer();
				String lineRead;
				if (templateDir != null && templateDir.trim().length() > 0) {
					// if templatesDir was passed in and not ""
					rfTemplates = new BufferedReader(new FileReader(new StringBuffer(String.valueOf(templateDir)).append("/tlib_lob.template").toString()));
				} else {
					rfTemplates = new BufferedReader(new FileReader("tlib_lob.template"));
				}

				// Each separator line closes the current section. The last section is added after
				// the loop even if it is empty, so N separators give N+1 sections. Example: "a",
				// "##GEMSeparator##", "b" yields "a\n" and "b\n".
				while ((lineRead = rfTemplates.readLine()) != null) {
					if (lineRead.equals("##GEMSeparator##")) {
						vTemplates.addElement(content.toString());
						content = new StringBuffer();
					} else {
						content.append(new StringBuffer(String.valueOf(lineRead)).append("\n").toString());
					}
				}
				vTemplates.addElement(content.toString());
				rfTemplates.close();
			}

			// open the nls.template file and add to nlsMsgTmplts
			StringBuffer content = new StringBuffer();
			String lineRead;
			// nls.template is split the same way. Section 0 heads a new gem_nls.msg, and once it
			// is removed the remaining sections 0, 1 and 2 serve as the per-component header, the
			// per-attribute entry and the footer.
			nlsMsgTmplts = new Vector();
			BufferedReader rfNlsTemplates = null;
			if (templateDir != null && templateDir.trim().length() > 0) {
				// if templatesDir was passed in and not ""
				rfNlsTemplates = new BufferedReader(new FileReader(new StringBuffer(String.valueOf(templateDir)).append("/nls.template").toString()));
			} else {
				rfNlsTemplates = new BufferedReader(new FileReader("nls.template"));
			}
			while ((lineRead = rfNlsTemplates.readLine()) != null) {
				if (lineRead.equals("##GEMSeparator##")) {
					nlsMsgTmplts.addElement(content.toString());
					content = new StringBuffer();
				} else {
					content.append(new StringBuffer(String.valueOf(lineRead)).append("\n").toString());
				}
			}
			nlsMsgTmplts.addElement(content.toString());
			rfNlsTemplates.close();


			// find an available file-name for the gem_lob file and create it
			for (int i = 0; i < 1000; i++) {
				if (outputDir != null && outputDir.trim().length() > 0) {
					lobFile = new File(outputDir, "gem_lob" + i + ".sql");
				} else {
					lobFile = new File("gem_lob" + i + ".sql");
				}
				if (! lobFile.exists()) {
					break;
				}
			}
			// use existing gem_nls.msg or create one if not found and pull
			//   the appropriate template section
			File nlsFile = new File("gem_nls.msg");
			if (outputDir != null && outputDir.trim().length() > 0) {
				nlsFile = new File(outputDir, "gem_nls.msg");
			}
			// An existing gem_nls.msg is appended to without a new header. A newly created one
			// gets template section 0 first.
			if (nlsFile.exists()) {
				nlsFw = new FileWriter(nlsFile.getAbsolutePath(), true);
			} else {
				nlsFw = new FileWriter(nlsFile);
				if (nlsMsgTmplts.size() > 0) {
					BaseDF.writeNflush(nlsFw, (String)nlsMsgTmplts.elementAt(0));
				}
			}
			// remove so we don't re-add it in the loop
			nlsMsgTmplts.removeElementAt(0);

			lobFW = new FileWriter(lobFile);
			// The gem_lob file is opened and given its header here, before any input is processed.
			// For that reason produceLOB, not the file's length, decides at the end whether the
			// file is kept.
			if (vTemplates.size() > 1) {
				BaseDF.writeNflush(lobFW, (String)vTemplates.elementAt(1));
			}
			while (cdfdf.hasMoreTokens()) {
				String string = cdfdf.nextToken().trim();
				File file = new File(string);

				// A missing input file is reported and skipped while the other files are still
				// processed.
				if (! file.exists()) {
					mf.applyPattern(errorMsg);
					Object msgArgs[] = {file.getName()};
					System.out.println(mf.format(msgArgs));
					continue;
				}

				if ( string.endsWith(".cdf")) {
					// This table feeds template substitution. The TLL loading below may add more
					// entries, and the message loop overwrites its per-attribute keys on each
					// pass.
					Hashtable ht = new Hashtable(); // Holds instances of variable to substitute
					ht.put("nls_template", nlsMsgTmplts);
					ht.put("nls_msgfw", nlsFw);

					// you need to convert the .cdf reference to a platform
					//   filename
					File f1 = new File(string.replace('/', File.separatorChar));
					// A bare file name has no parent, so "." stands for the current directory.
					String parName = f1.getParent() == null ? "." : f1.getParent();
					ht.put("CDF_directory", parName);

					if (tlibPath != null && tlibPath.trim().length() > 0) {
						// if tlibPath was passed in and not ""
						TLLWrapper tw = new TLLWrapper(tlibPath);
						if (templateDir != null && templateDir.trim().length() > 0) {
							// if templatesDir was passed in and not ""
							tw.setTemplateDir(templateDir);
						}
						tw.loadTLLs(ht);
					}

					// Mode 1 is the block mode used for .cdf files. The other extensions use 2, 3,
					// 5 and 6.
					AMPTopLevel topBlock = read(string, 1);

					CDFWrapper cw = new CDFWrapper((AMPComponent)topBlock);

					// The .sqi name joins manufacturer, name and version, then turns dots and
					// spaces into underscores. Example: "Mfr", "Tool", "1.2" gives MfrTool1_2.sqi.
					// The .gdf branch builds the same name to find this file.
					String s = new String((new StringBuffer(String.valueOf(cw.getManufacturer()))).append(cw.getName()).append(cw.getVersion()).toString());
					String sqiFname = new StringBuffer(String.valueOf(s.replace('.', '_').replace(' ', '_'))).append(".sqi").toString();
					if (outputDir != null && outputDir.trim().length() > 0) {
						// if outputDir was passed in and not ""
						cw.setOutputDir(outputDir);
						sqiFW = new FileWriter(new File(outputDir, sqiFname));
					} else {
						// The .sqi file is overwritten, not appended to, each time a .cdf is
						// processed.
						sqiFW = new FileWriter(sqiFname);
					}
					if (templateDir != null && templateDir.trim().length() > 0) {
						// if templatesDir was passed in and not ""
						cw.setTemplateDir(templateDir);
					}
					BaseDF.writeNflush(sqiFW, cw.writeAsSqi(ht));
					sqiFW.close();

					// write out NLS messages
					Vector msgInfoAmsGrps = i18nExtension.getMsgInfoFromAttributes((AMPCompBase)topBlock);
					// At least three sections must remain after the earlier removal, for the
					// header, the per-attribute entry and the footer. Otherwise no messages are
					// written for this component.
					if (nlsMsgTmplts.size() > 2) {
						String msgTmpltHdr = (String)nlsMsgTmplts.elementAt(0);
						String msgTmpltInfo = (String)nlsMsgTmplts.elementAt(1);
						// The header is filled once, before the loop sets the per-attribute keys,
						// so it sees only the entries already in ht.
						String writeThis = EnhancedStringBuffer.substitute(msgTmpltHdr, ht);
						StringBuffer msgInfo = new StringBuffer();
						for (int x = 0; x < msgInfoAmsGrps.size(); x++) {
							MsgInfoAmsGroup group = (MsgInfoAmsGroup)msgInfoAmsGrps.elementAt(x);
							Vector vAttrs = group.getMsgInfoAmsAttrs();
							for (int i = 0; i < vAttrs.size(); i++) {
								MsgInfoAmsAttr attr = (MsgInfoAmsAttr)vAttrs.elementAt(i);
								// Populate the hash
								String tmpStr = attr.getAmsAttr();
								// These keys are overwritten for every attribute, and the entry
								// template is filled once per attribute and accumulated in
								// msgInfo.
								ht.put("ams_attr", tmpStr);
								ht.put("ams_value", MsgInfoUtils.getAttrValue(group.getAmpObject(), tmpStr));
								ht.put("msg_filename", attr.getMsgFileName());
								ht.put("msg_num", attr.getMsgNum().toString());
								ht.put("msg_sym", attr.getMsgSym());
								ht.put("msg_str", attr.getMsgString());

								msgInfo = msgInfo.append(EnhancedStringBuffer.substitute(msgTmpltInfo, ht));
							}
						}

						// If one or more messages was found, output them
						if (msgInfo.toString().trim().length() > 0) {
							BaseDF.writeNflush(nlsFw, writeThis);
							BaseDF.writeNflush(nlsFw, msgInfo.toString());
							BaseDF.writeNflush(nlsFw, (String)nlsMsgTmplts.elementAt(2));
						}
					}
				} else if ( string.endsWith(".gdf")) { // End file.cdf
					Hashtable ht = null;

					ht = new Hashtable();

					AMPApplication topBlock = (AMPApplication)read(string, 2);

					String GDFName = ((AMPCompBase)topBlock).getName();
					ht.put("GDFname", GDFName);
					ht.put("GDFmajorVer", ((AMPCompBase)topBlock).getMajorVersion());
					ht.put("GDFminorVer", ((AMPCompBase)topBlock).getMinorVersion());
					ht.put("GDFrev", ((AMPCompBase)topBlock).getRevision());

					// Section 0 is the per-entry template. If it is missing, lobcdfTmplt keeps its
					// earlier value, which is initially empty.
					if (vTemplates.size() > 0) {
						lobcdfTmplt = (String)vTemplates.elementAt(0);
					}

					String tlsVer;
					Enumeration en = ((AMPTopLevel)topBlock).getListItems(new AMPComposedOf());
					while (en.hasMoreElements()) {
						AMPComposedOf cof = (AMPComposedOf)en.nextElement();

						ht.put("SCman", cof.getManufacturer());
						ht.put("SCname", cof.getName());
						ht.put("SCver", BaseDF.rmTrailDot(cof.getVersion()));
						tlsVer = cof.getVersion();
						// move any trailing non-digit suffix behind its own dot
						String digits = "";
						char c;
						for (c = tlsVer.charAt(tlsVer.length() - 1); ! BaseDF.isInt(c); c = tlsVer.charAt(tlsVer.length() - 1)) {
							digits = new StringBuffer(String.valueOf(String.valueOf(c))).append(digits).toString();
							tlsVer = tlsVer.substring(0, tlsVer.length() - 1);
						}
						if (! digits.equals("")) {
							tlsVer = new StringBuffer(String.valueOf(tlsVer)).append(".").append(digits).toString();
						}
						// A version with exactly two dot-separated parts gets a trailing dot.
						// Example: "1.2" becomes "1.2.", while "1.2.a" has three parts and stays
						// as is.
						if ((new StringTokenizer(tlsVer, ".")).countTokens() == 2 && ! tlsVer.endsWith(".")) {
							ht.put("TLSCver", new StringBuffer(String.valueOf(tlsVer)).append(".").toString());
						} else {
							ht.put("TLSCver", tlsVer);
						}

						// This rebuilds the .sqi name used by the .cdf branch, so a .cdf listed
						// earlier in the same -xdf value, or written by an earlier run, produces
						// the file found here.
						if (outputDir != null && outputDir.trim().length() > 0) {
							// if outputDir was passed in and not ""
							f = new File(outputDir, new StringBuffer(String.valueOf(new StringBuffer(String.valueOf(cof.getManufacturer())).append(cof.getName()).append(cof.getVersion()).toString().replace('.', '_').replace(' ', '_'))).append(".sqi").toString());
						} else {
							f = new File(new StringBuffer(String.valueOf(new StringBuffer(String.valueOf(cof.getManufacturer())).append(cof.getName()).append(cof.getVersion()).toString().replace('.', '_').replace(' ', '_'))).append(".sqi").toString());
						}

						// append to the component's .sqi file if present, otherwise to the gem_lob file
						if (f.exists()) {
							sqiFW = new FileWriter(f.getAbsolutePath(), true);
							BaseDF.writeNflush(sqiFW, EnhancedStringBuffer.substitute(lobcdfTmplt, ht));
							sqiFW.close();
						} else {
							produceLOB = true;
							BaseDF.writeNflush(lobFW, EnhancedStringBuffer.substitute(lobcdfTmplt, ht));
						}
					}

				} else if ( string.endsWith(".bsdf")) {
					produceLOB = true;
					boolean linkComponents = false;

					AMPBusSyst topBlock = (AMPBusSyst)read(string, 3);

					// The key is manufacturer, name and version separated by spaces. The .bssdf
					// branch builds the same form from its parent fields so that subsystems attach
					// under this row.
					String lobKey = new StringBuffer(String.valueOf(((AMPCompBase)topBlock).getManufacturer())).append(" ").append(((AMPCompBase)topBlock).getName()).append(" ").append(((AMPCompBase)topBlock).getVersion()).toString();
					String lobKeyLiteral = sqlLiteral(lobKey);
					// Every generated statement is guarded by IF NOT EXISTS, so running the script
					// again adds no duplicate rows.
					BaseDF.writeNflush(lobFW, "IF NOT EXISTS(SELECT * FROM GEM_LOBLookup WHERE LOBKey='" + lobKeyLiteral + "' AND parentLOBKey='LOBC')\n"
							+ "  INSERT INTO GEM_LOBLookup VALUES (0, '" + lobKeyLiteral + "', '" + lobKeyLiteral + "', 1, 'LOBC')\n");

					// components are only linked for instrumentation type A or M
					Enumeration en = ((AMPTopLevel)topBlock).getListItems(new AMPMgmtToolExtension());
					while (en != null && en.hasMoreElements()) {
						AMPMgmtToolExtension ext = (AMPMgmtToolExtension)en.nextElement();
						if (! ext.getVariableName().equals("Instrumentation_Type")) {
							continue;
						}
						String value = ext.getValue();
						if (value.equals("A") || value.equals("M")) {
							linkComponents = true;
							break;
						}
					}

					if (linkComponents) {
						Enumeration comps = ((AMPTopLevel)topBlock).getListItems(new AMPComposedOf());
						while (comps.hasMoreElements()) {
							AMPComposedOf cof = (AMPComposedOf)comps.nextElement();
							// The triplet joins manufacturer, name and version with no separators,
							// which matches how the .bmdf branch builds BCDFTriplet from its
							// parent.
							String tripletLiteral = sqlLiteral(String.valueOf(cof.getManufacturer()) + cof.getName() + cof.getVersion());
							BaseDF.writeNflush(lobFW, "IF NOT EXISTS(SELECT * FROM GEM_LOB_BCDF WHERE BCDFTriplet='"
									+ tripletLiteral
									+ "' AND LOBName='" + lobKeyLiteral + "')\n"
									+ "  INSERT INTO GEM_LOB_BCDF VALUES ('" + tripletLiteral
									+ "', '" + lobKeyLiteral + "')\n");
						}
					}
				} else if ( string.endsWith(".bssdf")) {
					produceLOB = true;

					// Mode 5 is the .bssdf block mode. The subsystem key is the parent key
					// followed by a space and the subsystem name.
					AMPBusSystSubsys topBlock = (AMPBusSystSubsys)read(string, 5);

					String parentKey = new StringBuffer(String.valueOf(topBlock.getParentManufacturer())).append(" ").append(topBlock.getParentName()).append(" ").append(topBlock.getParentVersion()).toString();
					String subsysKey = parentKey + " " + ((AMPCompBase)topBlock).getName();
					String parentKeyLiteral = sqlLiteral(parentKey);
					String subsysKeyLiteral = sqlLiteral(subsysKey);
					// The fourth inserted value is 0 here but 1 for a .bsdf row. The parent column
					// holds the business-system key instead of 'LOBC'.
					BaseDF.writeNflush(lobFW, "IF NOT EXISTS(SELECT * FROM GEM_LOBLookup WHERE LOBKey='" + subsysKeyLiteral
							+ "' AND parentLOBKey='" + parentKeyLiteral + "')\n"
							+ "  INSERT INTO GEM_LOBLookup VALUES (0, '" + subsysKeyLiteral + "', '" + subsysKeyLiteral
							+ "', 0, '" + parentKeyLiteral + "')\n");

					Enumeration en = ((AMPTopLevel)topBlock).getListItems(new AMPBusSystSubsysComp());
					// Each subsystem component is linked to the subsystem key, not to the
					// business-system key.
					while (en.hasMoreElements()) {
						AMPBusSystSubsysComp comp = (AMPBusSystSubsysComp)en.nextElement();
						String tripletLiteral = sqlLiteral(String.valueOf(comp.getManufacturer()) + comp.getName() + comp.getVersion());
						BaseDF.writeNflush(lobFW, "IF NOT EXISTS(SELECT * FROM GEM_LOB_BCDF WHERE BCDFTriplet='"
								+ tripletLiteral
								+ "' AND LOBName='" + subsysKeyLiteral + "')\n"
								+ "  INSERT INTO GEM_LOB_BCDF VALUES ('" + tripletLiteral
								+ "', '" + subsysKeyLiteral + "')\n");
					}
				} else if ( string.endsWith(".bmdf")) {
					produceLOB = true;
					Vector conditions = new Vector();
					String memberTest = null;
					Hashtable ht = new Hashtable();

					AMPBusSystMap topBlock = (AMPBusSystMap)read(string, 6);

					// These values are escaped up front because they are substituted straight into
					// SQL templates.
					ht.put("BCDFTriplet", sqlLiteral(new StringBuffer(String.valueOf(topBlock.getParentManufacturer())).append(topBlock.getParentName()).append(topBlock.getParentVersion()).toString()));
					ht.put("SCman", sqlLiteral(topBlock.getSoftwareComponentManufacturer()));
					ht.put("SCname", sqlLiteral(topBlock.getSoftwareComponentName()));
					ht.put("SCver", sqlLiteral(BaseDF.rmTrailDot(topBlock.getSoftwareComponentVersion())));

					Enumeration en = ((AMPTopLevel)topBlock).getListItems(new AMPMgmtToolExtension());
					while (en.hasMoreElements()) {
						AMPMgmtToolExtension ext = (AMPMgmtToolExtension)en.nextElement();
						// Parentheses in each condition become spaces before splitting, and each
						// condition is kept in order. When more than one membership test appears,
						// the last one wins.
						if (ext.getVariableName().equals("InstanceMembershipCondition")) {
							conditions.addElement(ext.getValue().replace('(', ' ').replace(')', ' '));
						} else if (ext.getVariableName().equals("InstanceMembershipTest")) {
							memberTest = ext.getValue().trim();
						}
					}

					if (vTemplates.size() > 2) {
						lobcdfTmplt = (String)vTemplates.elementAt(2);
					}

					// default filter used when no membership condition applies
					ht.put("memberFilters", EnhancedStringBuffer.substitute("  INSERT INTO GEM_InstFiltering (cid, LOBKey) SELECT @cid, b.LOBName+'~SCman~~SCname~~SCver~'\n    FROM GEM_LOB_BCDF b WHERE b.BCDFTriplet='~BCDFTriplet~'\n      AND b.LOBName+'~SCman~~SCname~~SCver~' NOT IN (SELECT LOBKey FROM GEM_InstFiltering WHERE cid=@cid)", ht));

					// Filters are built only when there is at least one condition and a membership
					// test.
					if (conditions.size() != 0 && memberTest != null) {
						String parts[] = new String[4];
						StringBuffer filters = new StringBuffer();
						for (int i = 0; i < conditions.size(); i++) {
							// each condition holds up to four quoted, comma-separated values
							StringTokenizer st = new StringTokenizer((String)conditions.elementAt(i), ",");
							for (int j = 0; j < 4 && st.hasMoreTokens(); j++) {
								String token = st.nextToken().trim();
								// Each value has its first and last character stripped, which
								// removes the quotes. Example: the condition ("x", "%e%", "=",
								// "p") gives x, %e%, = and p.
								parts[j] = token.substring(1, token.length() - 1);
							}
							// A condition is used only when its second value, after BaseDF.format,
							// starts with % and its raw form ends with %. Other conditions add no
							// filter.
							if (BaseDF.format(parts[1], ' ').startsWith("%") && parts[1].endsWith("%")) {
								ht.put("memExpr", parts[1]);
								ht.put("memOpt", parts[2]);
								ht.put("memPattern", parts[3]);
								// The i-th character of the membership test pairs with the i-th
								// condition. Example: with the test "AB", condition 1 gets "B".
								ht.put("memTest", memberTest.substring(i, i + 1));
								filters.append(EnhancedStringBuffer.substitute(lobcdfTmplt, ht));
							}
						}
						if (filters.length() > 0) {
							ht.put("memberFilters", filters.toString());
						}
					}

					// Section 3 is the body template, and it receives whichever memberFilters
					// value is in ht at this point.
					if (vTemplates.size() > 3) {
						lobcdfTmplt = (String)vTemplates.elementAt(3);
					}
					BaseDF.writeNflush(lobFW, EnhancedStringBuffer.substitute(lobcdfTmplt, ht));
				}
			} // End while ( cdfdf.hasMoreTokens() )

			lobFW.close();
			nlsFw.close();

			// Delete gem_lob<...>.sql if nothing was written
			// Delete nlsFile if nothing was written
			if (produceLOB == false) {
				lobFile.delete();
			}
			// gem_nls.msg is removed when it ended up empty, for example when it was newly created
			// from an empty header section and no messages were added.
			if (nlsFile.length() <= 0) {
				nlsFile.delete();
			}
			System.exit(0);
		} catch(Exception e) {
			closeQuietly(sqiFW);
			closeQuietly(nlsFw);
			closeQuietly(lobFW);
			if (lobFile != null) {
				lobFile.delete();
			}

			e.printStackTrace(System.out);
			System.exit(1);
		}
	}

	/**
	 * Close a writer if open, ignoring any error
	 */
	private static void closeQuietly(FileWriter w) {
		if (w == null) {
			return;
		}
		try {
			w.close();
		} catch(Exception ignored) {
		}
	}

	/**
	 * Read the file with the given block mode and return its top-level block, or null on failure
	 */
	public static AMPTopLevel read(String fileName, int mode) {
		// The result is null when the file cannot be read or imported, and the error is printed
		// instead of thrown.
		AMPTopLevel topBlock = null;

		try {
			FileInputStream fis = new FileInputStream(fileName);
			// The buffer is sized from available(), and one read call fills it before the stream
			// is closed.
			byte bulkBuffer[] = new byte[fis.available()];
			fis.read(bulkBuffer);
			fis.close();
			ByteArrayInputStream bis = new ByteArrayInputStream(bulkBuffer);
			topBlock = readMif(bis, mode);
			bis.close();
		} catch(Exception ex) {
			System.out.println(ex);
		}

		return topBlock;
	}

	/**
	 * Read the top-level block from an InputStream
	 */
	public static AMPTopLevel readMif(InputStream i, int mode) {

		// The mode chosen by the caller goes into the block signature that adfRead uses to import
		// the stream.
		AmsBlockSignature bs = new AmsBlockSignature(20, mode);

		AMPAmp ampil = null;
		try {
			// Only FileImporterNotFoundException is turned into a null result here. Other failures
			// pass up to the caller, and read catches them.
			ampil = adfRead.importFile(i, bs, null);
		} catch(FileImporterNotFoundException fie) {
			return null;
		}

		return convertAMPAmpToAMPTopLevel(ampil);
	}
}
