/* Stand-in replacement of the maker's application-management library (outside code not served):
 * the importer of the definition files (.cdf .gdf .bsdf .bssdf .bmdf); only the members the parser
 * calls. The grammar is this replacement's own, the plainest block syntax that carries what the
 * parser reads (see adfRead). */
package com.syrerio.amse.ams.mif;

import com.syrerio.amse.amp.AMPAmp;
import com.syrerio.amse.amp.AMPApplication;
import com.syrerio.amse.amp.AMPBusSyst;
import com.syrerio.amse.amp.AMPBusSystMap;
import com.syrerio.amse.amp.AMPBusSystSubsys;
import com.syrerio.amse.amp.AMPBusSystSubsysComp;
import com.syrerio.amse.amp.AMPComponent;
import com.syrerio.amse.amp.AMPComposedOf;
import com.syrerio.amse.amp.AMPItem;
import com.syrerio.amse.amp.AMPMgmtToolExtension;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;

/**
 * Reads one definition file into an AMPAmp. Grammar:
 * <pre>
 *   file      := block*
 *   block     := "Start" Kind item* "End" Kind
 *   item      := block | Attribute "=" value
 *   value     := "quoted text" | word | "(" file "," "quoted text" "," number ")"
 * </pre>
 * Top-level kinds: Component (.cdf), Application (.gdf), BusinessSystem (.bsdf), Subsystem
 * (.bssdf), Map (.bmdf); child kinds: ComposedOf, SubsystemComponent, MgmtToolExtension.
 * A value in parentheses is a message triplet (catalogue file, text, message number); the
 * attribute's value is its text. "//" starts a comment up to the end of the line. Text is read in
 * the platform charset; a quoted text ends at the next '"'.
 */
public class adfRead {

	private static final String[] TOP_KINDS = {null, "Component", "Application", "BusinessSystem", null, "Subsystem", "Map"};

	private final Reader in;
	private int line = 1;
	private int peeked = -2;

	private adfRead(InputStream stream) {
		in = new InputStreamReader(stream);
	}

	/**
	 * Every top-level block of the file becomes an item of the returned AMPAmp. A syntax error
	 * throws IllegalArgumentException naming the line.
	 */
	public static AMPAmp importFile(InputStream stream, AmsBlockSignature signature, Object options)
			throws FileImporterNotFoundException {
		int type = signature.getBlockType();
		if (type < 0 || type >= TOP_KINDS.length || TOP_KINDS[type] == null) {
			throw new FileImporterNotFoundException("no importer for block type " + type);
		}
		adfRead reader = new adfRead(stream);
		AMPAmp amp = new AMPAmp();
		String token;
		while ((token = reader.next()) != null) {
			reader.expect("Start", token);
			String kind = reader.next();
			if (!TOP_KINDS[type].equals(kind)) {
				throw reader.error("expected Start " + TOP_KINDS[type] + ", found Start " + kind);
			}
			amp.addItem(reader.readBlock(create(kind), kind));
		}
		return amp;
	}

	private static AMPItem create(String kind) {
		switch (String.valueOf(kind)) {
			case "Component": return new AMPComponent();
			case "Application": return new AMPApplication();
			case "BusinessSystem": return new AMPBusSyst();
			case "Subsystem": return new AMPBusSystSubsys();
			case "Map": return new AMPBusSystMap();
			case "ComposedOf": return new AMPComposedOf();
			case "SubsystemComponent": return new AMPBusSystSubsysComp();
			case "MgmtToolExtension": return new AMPMgmtToolExtension();
			default: return null;
		}
	}

	/** Reads the items of a block after "Start Kind", through its "End Kind". */
	private AMPItem readBlock(AMPItem block, String kind) {
		while (true) {
			String token = next();
			if (token == null) {
				throw error("missing End " + kind);
			}
			if (token.equals("End")) {
				expect(kind, next());
				return block;
			}
			if (token.equals("Start")) {
				String childKind = next();
				AMPItem child = create(childKind);
				if (child == null || isTopKind(childKind)) {
					throw error("unknown block Start " + childKind + " inside " + kind);
				}
				block.addListItem(readBlock(child, childKind));
				continue;
			}
			if (!isWord(token)) {
				throw error("expected an attribute name, found " + token);
			}
			expect("=", next());
			String value = next();
			if ("(".equals(value)) {
				String file = value(next());
				expect(",", next());
				String text = value(next());
				expect(",", next());
				String num = value(next());
				expect(")", next());
				block.setMsgAttribute(token, file, text, num);
			} else {
				block.setAttribute(token, value(value));
			}
		}
	}

	private static boolean isTopKind(String kind) {
		for (int i = 0; i < TOP_KINDS.length; i++) {
			if (kind.equals(TOP_KINDS[i])) {
				return true;
			}
		}
		return false;
	}

	private static boolean isWord(String token) {
		return token.length() > 0 && "(),=".indexOf(token.charAt(0)) < 0 && token.charAt(0) != '"';
	}

	/** The text of a quoted token or a word. */
	private String value(String token) {
		if (token == null || (!isWord(token) && token.charAt(0) != '"')) {
			throw error("expected a value, found " + token);
		}
		return token.charAt(0) == '"' ? token.substring(1) : token;
	}

	private void expect(String wanted, String token) {
		if (!wanted.equals(token)) {
			throw error("expected " + wanted + ", found " + token);
		}
	}

	private IllegalArgumentException error(String message) {
		return new IllegalArgumentException("definition file line " + line + ": " + message);
	}

	/** The next token: a word, one of ( ) , =, or a quoted text returned as '"' and its content;
	 *  null at the end. */
	private String next() {
		int c = read();
		while (true) {
			while (c != -1 && Character.isWhitespace(c)) {
				c = read();
			}
			if (c == '/' && peek() == '/') {
				while (c != -1 && c != '\n') {
					c = read();
				}
				continue;
			}
			break;
		}
		if (c == -1) {
			return null;
		}
		if ("(),=".indexOf(c) >= 0) {
			return String.valueOf((char)c);
		}
		StringBuffer sb = new StringBuffer();
		if (c == '"') {
			sb.append('"');
			while ((c = read()) != '"') {
				if (c == -1) {
					throw error("missing closing quote");
				}
				sb.append((char)c);
			}
			return sb.toString();
		}
		sb.append((char)c);
		while ((c = peek()) != -1 && !Character.isWhitespace(c) && "(),=\"".indexOf(c) < 0) {
			sb.append((char)read());
		}
		return sb.toString();
	}

	private int peek() {
		if (peeked == -2) {
			peeked = readRaw();
		}
		return peeked;
	}

	private int read() {
		int c = peek();
		peeked = -2;
		if (c == '\n') {
			line++;
		}
		return c;
	}

	private int readRaw() {
		try {
			return in.read();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
