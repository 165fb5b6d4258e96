package com.syrerio.tbsm.commonlistener;

import com.ibm.logging.TraceLogger;
import com.syrerio.commonlistener.util.trace.TraceManager;

import java.io.CharArrayReader;
import java.io.CharArrayWriter;
import java.io.IOException;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;
import org.xml.sax.helpers.XMLReaderFactory;

/**
 * This abstract class separates the information from a SAX parser to
 * make that information readily available to another application. The user of
 * the base class is expected to override the methods that do the work to locate
 * the information in the XML and then to translate that information into useful
 * java objects.
 * When the SAX parser processes the next available element in the XML
 * document, the data for the element is stored so that it is available for
 * restructuring by the derived class.  Tag values are only looked up while the
 * accumulated value is still one; once a mapped tag has been found, later tags
 * are passed on to the derived class through startTag and endTag only.
 * See methods onStart, onFinished, and createMapping. </p>
 * The base class parses the document fully and reports any parser problem
 * to the caller of getFromXML.
 * </p>
 */
public abstract class ASIXMLHandler extends DefaultHandler  {

    private final static String XML_PARSER_VALUE
        = "org.apache.xerces.parsers.SAXParser";
    private final static String XML_PARSER_KEY
        = "org.xml.sax.driver";

    /** value for tags in a subtree to ignore or not have contained information */
    private final static int NO_MSG_TAG_VALUE
        = 1;

    /** String value only for overriding to use as an optional return value */
    public final static String XML_NULL_VALUE = "";

    private final InputSource ivInputSource = new InputSource();

    /** The SAX parser object to be initialized and used to parse documents */
    private XMLReader ivXMLReader;

    /** Contains numbers representing tags generated in the derived class (prime numbers works best) */
    private int[][] ivTable;

    /** Holds the multiplied value of the hierarchy of XML */
    private int ivValue = NO_MSG_TAG_VALUE;

    /** Holds the value of the XML document to return */
    private Object ivReturnObject;

    /**
     * Holds the contents of the element (e.g. everything between <element>tag</element>
     * {@link #getContents()} uses this.
     */
    private final CharArrayWriter ivContents = new CharArrayWriter();

    /** Holds the trace logger object to pass to the trace facility */
    protected static TraceLogger ivTraceLogger;

    /** holds the number of tags to ignore */
    protected int ivIgnoreTag;

    /** Used to track when we are in any given <element></element> set */
    private boolean ivFoundStart;

    /**
     * Constructor of object - Allocate trace data.
     * @param pNumberOfElements size of ivTable to create.
     * @param pParser a string containing the parser to use (e.g. org.apache.xerces.parsers.SAXParser)
     * @param pTraceName name of the trace logger object
     * @param pTraceOutputLevel desired level of tracing
     * @throws Exception occurs when there is an unrecoverable problem.
     */
    public ASIXMLHandler(final int pNumberOfElements, final String pParser,
        final String pTraceName, final String pTraceOutputLevel)
        throws Exception {
        // ivTraceLogger is static, so every instance traces through the logger of the most
        // recently constructed one, and activateTrace changes logging for all of them.
        ivTraceLogger = TraceManager.getTraceLogger(pTraceName, pTraceOutputLevel);
        if (ivTraceLogger.isLogging) {
            ivTraceLogger.entry(16384L, this, "ASIXMLHandler");
            ivTraceLogger.text(1L, this, "ASIXMLHandler",
                "INFO:  method entry arguments:  \n" +
                    "\tXML parser: " + pParser + "\n" +
                    "\ttrace level: " + pTraceOutputLevel);
        }

        try {
            String lParser;
            // A null pParser selects the Xerces SAX parser.
            if (null == pParser) {
                lParser = XML_PARSER_VALUE;
            } else {
                lParser = pParser;
            }
            ivFoundStart = false;
            ivXMLReader = XMLReaderFactory.createXMLReader(lParser);
            ivXMLReader.setContentHandler(this);
            ivXMLReader.setErrorHandler(this);
            // keep external entities out of parsed documents
            try {
                // With external entities off, a parsed document cannot pull in outside resources.
                // A parser without these features throws SAXNotRecognizedException or
                // SAXNotSupportedException, both SAXExceptions, and is then used without them.
                ivXMLReader.setFeature("http://xml.org/sax/features/external-general-entities", false);
                ivXMLReader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            } catch (SAXException e) {
                // parser does not support these features
            }
        } catch (Exception e) {
            if (ivTraceLogger.isLogging) {
                ivTraceLogger.text(4L, this, "ASIXMLHandler.<init>",
                        "ERROR:  exception occurred getting parser = " + e);
                ivTraceLogger.stackTrace(4L, this, "ASIXMLHandler.<init>");
                ivTraceLogger.exit(16384L, this, "ASIXMLHandler.<init>");
            }
            // The same exception is rethrown after tracing, so callers see the factory failure
            // unchanged.
            throw e;
        }

        // The table must exist before createMapping, whose addTagValue calls fill it. A
        // pNumberOfElements of zero makes addTagValue and getTagValue divide by zero, and a
        // negative one throws NegativeArraySizeException. createMapping runs inside this
        // constructor, before subclass field initializers, so it cannot rely on subclass instance
        // fields.
        ivTable = new int[pNumberOfElements][2];

        // call routine in derived class to generate the tag map
        createMapping();

        if (ivTraceLogger.isLogging) {
            // The capacity is only a size estimate for the trace text.
            StringBuffer lBuf = new StringBuffer(2 * 10 * pNumberOfElements);
            for (int i = 0; i < ivTable.length; i++) {
                lBuf.append("\t\tivTable[" + i + "][0]=" + ivTable[i][0] + ",ivTable[" + i + "][1]=" +
                        ivTable[i][1] + "\n");
            }

            ivTraceLogger.text(1L, this, "ASIXMLHandler.<init>",
                "INFO:  generated tag table = \n" + lBuf.toString());
            ivTraceLogger.exit(16384L, this, "ASIXMLHandler.<init>");
        }
    }

    /**
     * Function is called with an XML document from which the objects and data should be extracted.
     * @param pXml - XML document in which objects are represented.
     * @return Object that was created when event during XML parsing indicated that it was generated.
     * @throws Exception occurs if XML is invalid detected by fatalError in ASIXMLHander or from IOExceptions.
     * @see #onFinished
     */
    public final synchronized Object getFromXML(final String pXml) throws Exception {
        // Synchronized because the reader, the InputSource and the parse state fields belong to
        // the instance and are reused by every call.
        if (ivTraceLogger.isLogging) {
            ivTraceLogger.entry(16384L, this, "getFromXML");
            ivTraceLogger.text(1L, this, "getFromXML", "INFO:  xmlString: \n" + pXml);
        }

        // initialize instance fields to reflect uninitialized state
        ivValue = NO_MSG_TAG_VALUE;
        // Per-document state starts over here. ivReturnObject is not cleared, so onFinished must
        // call setObject for each document or the previous result is returned again.
        ivContents.reset();
        ivIgnoreTag = 0;
        ivFoundStart = false;

        // A null pXml throws NullPointerException here, before the try, so the failure is not
        // traced.
        char[] lXmlCharacters = pXml.toCharArray();
        CharArrayReader lReader = new CharArrayReader(lXmlCharacters);
        ivInputSource.setCharacterStream(lReader);

        try {
            ivXMLReader.parse(ivInputSource);
        } catch (IOException e) {
            if (ivTraceLogger.isLogging) {
                ivTraceLogger.text(4L, this, "getFromXML", "ERROR:  invalid InputSource = " + e);
                ivTraceLogger.stackTrace(4L, this, "getFromXML");
                ivTraceLogger.exit(16384L, this, "getFromXML");
            }

            throw e;
        } catch (SAXException e) {
            System.out.println("getFrmoXML(1) SAXException");
            if (ivTraceLogger.isLogging) {
                ivTraceLogger.text(4L, this, "getFromXML", "ERROR:  SAX parser exception = " + e.getMessage());
                ivTraceLogger.stackTrace(4L, this, "getFromXML");
                ivTraceLogger.exit(16384L, this, "getFromXML");
            }

            throw e;
        } catch (Exception e) {
            System.out.println("getFrmoXML(2) Exception");
            if (ivTraceLogger.isLogging) {
                ivTraceLogger.text(4L, this, "getFromXML", "ERROR:  exception = " + e.getMessage());
                ivTraceLogger.stackTrace(4L, this, "getFromXML");
                ivTraceLogger.exit(16384L, this, "getFromXML");
            }

            throw e;
        }

        // Reached only when the parse threw nothing.
        onFinished();

        if (ivTraceLogger.isLogging) {
            ivTraceLogger.exit(16384L, this, "getFromXML");
        }

        return ivReturnObject;
    }

    /**
     * SAX event handler method.  Invoked by the SAX parser when a new
     * element is encountered.  While no mapped tag has been found yet, the method
     * looks up the tag value and, if it is valid, multiplies it into the
     * accumulated value and calls the onStart rule for the derived class.
     *
     * IMPORTANT:  It is an error for StartElement to throw an Exception at anytime.
     * @param pNamespaceURI name space
     * @param pLocalName tag name
     * @param pQualifiedName tag name
     * @param pAttributes attributes
     * @see #onStart
     * @throws SAXException required by the SAX ContentHandler interface
     */
    public final void startElement(String pNamespaceURI,
            String pLocalName,
            String pQualifiedName,
            Attributes pAttributes) throws SAXException {

        if (ivTraceLogger.isLogging) {
            ivTraceLogger.entry(16384L, this, "startElement");
            ivTraceLogger.text(1L, this, "startElement", "INFO: method entry arguments: \n" +
                "\tnamespaceURI: " + pNamespaceURI +
                "\n\tlocalName: " + pLocalName +
                "\n\tqName: " + pQualifiedName +
                "\n\tAttributes: " + pAttributes);
        }

        // Text gathered before this element, such as whitespace inside the parent, is dropped so
        // that getContents holds only this element's own text.
        ivContents.reset();
        ivFoundStart = true;

        // The lookup runs only while ivValue is still one, and only getFromXML sets it back to
        // one. With ivValue at one the product equals the tag's value: a tag mapped to 3 sets
        // ivValue to 3, calls onStart with 3 and stops all later lookups in this document, while a
        // tag mapped to 1 leaves lookups running.
        if (ivValue == NO_MSG_TAG_VALUE) {
            // Counts the elements examined, up to and including the first mapped one.
            ivIgnoreTag++;
            int lLocalValue;
            lLocalValue = getTagValue(pLocalName);

            if (lLocalValue != 0) {
                ivValue = ivValue * lLocalValue;
                onStart(ivValue, pLocalName, pAttributes);
            }
        }

        // Runs for every element, after onStart for the element that set ivValue.
        startTag(pLocalName);

        if (ivTraceLogger.isLogging) {
            ivTraceLogger.exit(16384L, this, "startElement");
        }
    }

    /**
     * SAX event handler method.  Invoked by the SAX parser when an
     * element finishes. The method passes the tag name and its contents to the
     * endTag rule of the derived class and then clears the stored contents.
     *
     * IMPORTANT:  It is an error for endElement to throw an Exception at anytime.
     * @param localName tag name
     * @param qName tag name
     * @param namespaceURI name space
     */
    public final void endElement(String namespaceURI, String localName, String qName) {
        if (ivTraceLogger.isLogging) {
            ivTraceLogger.entry(16384L, this, "endElement");
            ivTraceLogger.text(1L, this, "endElement", "INFO:  method entry arguments:  \n" +
                "\tnamespaceURI: " + namespaceURI +
                "\n\tlocalName: " + localName +
                "\n\tqName: " + qName +
                "\n\tattribute: " + getContents());
        }

        // endTag must run before the reset below or it would see no text. Because ivFoundStart is
        // false once a child ends, a parent's endTag gets XML_NULL_VALUE: for <a><b>x</b>y</a> it
        // receives ("b","x") and then ("a","").
        endTag(localName, getContents());

        ivContents.reset();
        ivFoundStart = false;

        if (ivTraceLogger.isLogging) {
            ivTraceLogger.exit(16384L, this, "endElement");
        }
    }

    /**
     * callback method invoked by SAX Parser when the characters value of the current
     * tag is identified.
     * @param pBuffer holds the value between the two tags <TAG (contents) /TAG
     * @param pOffset index in the buffer where the contents start
     * @param pLength length of the contents between the tags.
     * @throws SAXException required for this method to signal an unlikely problem
     */
    public final void characters(char[] pBuffer, int pOffset, int pLength) throws SAXException {
        // A parser may deliver one text node in several chunks; each write appends, so getContents
        // sees the whole text.
        ivContents.write(pBuffer, pOffset, pLength);
    }

    /**
     * SAX warning callback - rethrow the warning.
     * @param pException exception describing the problem
     * @throws SAXException always since we want to rethrow the error
     */
    public final void warning(SAXException pException) throws SAXException {
        if (ivTraceLogger.isLogging) {
            ivTraceLogger.text(1L, this, "warning",
                "WARNING: SAX parser warning exception: " +
                    pException.getMessage());
        }

        throw pException;
    }

    /**
     * SAX error callback - rethrow the error so SAX problems are never suppressed.
     * @param pException exception describing the problem
     * @throws SAXException always since we want to rethrow the error
     */
    public final void error(SAXParseException pException) throws SAXException {
        if (ivTraceLogger.isLogging) {
            ivTraceLogger.text(1L, this, "warning",
                "ERROR: SAX parser error exception: " +
                    pException.getMessage());
        }

        throw pException;
    }

    /**
     * SAX fatal error callback - rethrow the error so SAX problems are never suppressed.
     * @param pException exception describing the problem
     * @throws SAXException always since we want to rethrow the error
     */
    public final void fatalError(SAXException pException) throws SAXException {
        if (ivTraceLogger.isLogging) {
            ivTraceLogger.text(1L, this, "warning",
                "ERROR: SAX parser fatal error exception: " +
                    pException.getMessage() + "\n" +
                    pException.toString());
        }

        throw pException;
    }

    /**
     * Provides the hook throughout the base class into the derived class for setting the return
     * value of an XML document in the XML object.
     * @param pObject object to return to the user.
     */
    protected final void setObject(Object pObject) {
        if (ivTraceLogger.isLogging) {
            ivTraceLogger.entry(16384L, this, "setObject");
            ivTraceLogger.exit(16384L, this, "setObject");
        }

        ivReturnObject = pObject;
    }

    /**
     * Retrieve the current contents between an open and a close tag for a
     * <elem>text</elem>, returns the text value.
     * @return the contents as a string or {@link #XML_NULL_VALUE} if there are no contents.
     */
    protected final String getContents() {
        // Returns XML_NULL_VALUE when no element has started since the last end tag, even if text
        // arrived in between.
        if (ivFoundStart && ivContents.size() != 0) {
            return ivContents.toString();
        }

        return XML_NULL_VALUE;
    }

    /**
     * Used in the derived class to add elements to an internal table for quick lookup
     * as identified in XML.
     * @param pKey tag name
     * @param pValue tag value
     */
    protected final void addTagValue(final String pKey, final int pValue) {
        if (ivTraceLogger.isLogging) {
            ivTraceLogger.entry(16384L, this, "addTagValue");
            ivTraceLogger.text(1L, this, "addTagValue",
                "INFO:  element: " + pKey + " attribute: " + pValue);
        }

        // Only the hash code is stored, so lookups compare hash codes, not tag names.
        int lKey = pKey.hashCode();
        // Masking the sign bit keeps the index non-negative for negative hash codes; e.g. a hash
        // of 10 in a table of 7 starts at slot 3.
        int lStartIndex = (lKey & 0x7FFFFFFF) % (ivTable.length);

        // A zero in column 1 marks a free slot, so mapped values must be nonzero; a zero value
        // leaves the slot looking free and getTagValue reports that tag as not found. The probe
        // stops only at a free slot, so pNumberOfElements must be at least the number of
        // addTagValue calls made by createMapping.
        while (ivTable[lStartIndex][1] != 0) {
            lStartIndex++;
            lStartIndex = lStartIndex % ivTable.length; //hashing might go over the edge without this
        }

        ivTable[lStartIndex][0] = lKey;
        ivTable[lStartIndex][1] = pValue;

        if (ivTraceLogger.isLogging) {
            ivTraceLogger.text(1L, this, "addTagValue", "ivTable[" + lStartIndex + "][0] = " +
                ivTable[lStartIndex][0] + ", ivTable[" +
                lStartIndex + "][1] = " + ivTable[lStartIndex][1]);
            ivTraceLogger.exit(16384L, this, "addTagValue");
        }
    }

    /**
     * Used to find an element in hash type table to identify the numeric tag.
     * In addTagVale the numeric tag and string key are addedd to a table.  In this
     * method, a lookup is done on the table and if found, return the numeric tag.
     * The hashing code used is: hash = (tag.hashcode() & 0x7fffffff) % ivTable.length.
     * The keys are hashed such that move along one till an unused entry is found.
     * @param pTag tag name in the mapping table.
     * @return the mapping in the table generated in {@link #addTagValue(String, int)} or a zero value if the
     *  tag was not found.
     */
    private final int getTagValue(String pTag) {

        if (ivTraceLogger.isLogging) {
            ivTraceLogger.entry(16384L, this, "getTagValue");
        }

        int lRetVal = 0;

        int lKey = pTag.hashCode();
        int lStartIndex = (lKey & 0x7FFFFFFF) % (ivTable.length);

        int lTest;

        int lSize = ivTable.length;
        int lSafeGuard = 0;

        // The search does not stop at a free slot. It probes at most one full pass, e.g. with
        // length 7 and a start at slot 3 it visits 3,4,5,6,0,1,2 and ends back on slot 3 for the
        // test below.
        while (ivTable[lStartIndex][0] != lKey && lSafeGuard < lSize) {
            lStartIndex++;
            lStartIndex = lStartIndex % lSize; //hashing might go over the edge without this
            lSafeGuard++;
        }

        if (ivTable[lStartIndex][0] == lKey) {
            lTest = ivTable[lStartIndex][1];
            lRetVal = lTest;
        }

        if (ivTraceLogger.isLogging) {
            ivTraceLogger.exit(16384L, this, "getTagValue");
        }

        return lRetVal;
    }

    /**
     * Activates or deactivates the Trace Facility
     * @param pFlag boolean 'true' activates; 'false' deactivates Trace Facility.
     */
    public final void activateTrace(boolean pFlag) {
        ivTraceLogger.isLogging = pFlag;
    }

    //---  Rule section - actions taken in derived methods    ---//

    /**
     * Rule for when the entire XML Dcoument has been read from the XML.  The {@link #setObject(Object)}
     * rule must be called here.
     */
    protected abstract void onFinished();

    /**
     * Rule for when a mapped tag is found.
     * @param pTagValue accumulated value of the mapped tags found so far.
     * @param pTagName name of the tag.
     * @param pAttributes attributes found with the element
     */
    protected abstract void onStart(final int pTagValue,
                                      final String pTagName,
                                      final Attributes pAttributes);

    /**
     * Method called for EVERY entry to startElement call.
     * @param pTagName name of the tag
     */
    protected abstract void startTag(final String pTagName);

    /**
     * Method called for EVERY entry to endElement call.
     * @param pLocalName local tag name
     * @param pContents text contents of the element as returned by {@link #getContents()}
     */
    protected abstract void endTag(final String pLocalName, final String pContents);

    /**
     * Method called to map tags of interest to numbers used internally to track where the SAX parser is in
     * the document.
     * @see #addTagValue
     */
    protected abstract void createMapping();

}
