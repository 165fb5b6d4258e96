/*
 * Renders each log record as one XML fragment: a Message element when the record has a message
 * file, otherwise a Trace element. format fills a single StringBuffer in a fixed order: opening
 * tag, time, product attributes, log text, branch-specific source and translation or thread data,
 * optional correlation id and principal, and finally the closing tag chosen at the start. The
 * private helpers append into that shared buffer. getMessageId, getMessageType and getTraceType
 * derive the opening tag's attributes from the text and the record's type bits.
 */
package com.syrerio.tbsm.common.ras;

import com.ibm.logging.Formatter;
import com.ibm.logging.ILogRecord;
import com.ibm.logging.IRecordType;

import java.util.TimeZone;

public class TMXMLFormatter extends Formatter
                            implements IRecordType {
    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Example Corp.\n5724-C51\n(C) Copyright by Example Corp. 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Corp.\n" +
        "\n";

    /**
     * Attribute key for the record attribute format writes as CorrelationId; format looks it up by
     * the same literal string.
     */
    public static final String KEY_CORRELATION_ID = "correlationId";
    /**
     * Attribute key for the record attribute getProductInfo writes as ProductInstance; it is
     * looked up by the same literal string.
     */
    public static final String KEY_PRODUCT_INSTANCE = "productInstance";

    /**
     * Texts shorter than this never yield a message id; the longest id taken is MAX_MSG_ID_LEN
     * characters.
     */
    private static final int MIN_MSG_ID_LEN = 8;
    private static final int MAX_MSG_ID_LEN = 10;

    /**
     * Computed once at class load as the short, non-daylight display name, so every record carries
     * the same zone label.
     */
    private static final String timeZone = TimeZone.getDefault().getDisplayName(false,
                                                                     TimeZone.SHORT);

    public TMXMLFormatter()
    {}

    public TMXMLFormatter(String p_format)
    {
        super(p_format);
    }

    public TMXMLFormatter(String p_format, String p_locale)
    {
        super(p_format, p_locale);
    }

    public String format(ILogRecord p_rec)
    {
        StringBuffer formattedRecord = new StringBuffer(256);

        String msgFile = p_rec.getMessageFile();
        String text = getMessage(p_rec);

        long type = p_rec.getType();

        String messageBegin;
        String messageEnd;

        // A non-null message file picks the Message form, with Id and Severity attributes;
        // otherwise the record is treated as trace and gets a Level attribute.
        if (msgFile != null) {
            messageBegin = "<Message Id=\"" +
                           getMessageId(text) +
                           "\" Severity=\"" +
                           getMessageType(type);
            messageEnd = "</Message>\n";
        } else {
            messageBegin = "<Trace Level=\"" +
                           getTraceType(type);
            messageEnd = "</Trace>\n";
        }

        // messageBegin ends inside an open attribute value, so this closing quote and bracket must
        // follow it.
        formattedRecord.append(messageBegin + "\">\n");

        formattedRecord.append(" <Time Millis=\"");

        long timeStamp = p_rec.getTimeStamp();

        formattedRecord.append(timeStamp);
        formattedRecord.append("\"> ");
        formattedRecord.append(getDate(timeStamp));
        formattedRecord.append(" ");
        formattedRecord.append(getTime(timeStamp));
        formattedRecord.append(" ");
        formattedRecord.append(timeZone);
        formattedRecord.append("</Time>\n");

        getProductInfo(formattedRecord, p_rec);

        formattedRecord.append(" <LogText><![CDATA[" +
                               text +
                               "]]></LogText>\n");

        // For messages the Source element is written only if a logging class exists. Trace output
        // always gets one, falling back to the None placeholder.
        if (msgFile != null) {
            getSource(formattedRecord, p_rec);
            getTranslationInfo(formattedRecord, p_rec, msgFile);
        } else {
            if (! getSource(formattedRecord, p_rec))
                formattedRecord.append(" <Source FileName=\"None\" Method=\"None\"/>");

            formattedRecord.append(" <Thread>");

            String tid = (String) p_rec.getAttribute("threadID");

            formattedRecord.append(tid);
            formattedRecord.append("</Thread>\n");

            String throwableTrace = (String) p_rec.getAttribute("throwableTrace");

            if (throwableTrace != null)
                formattedRecord.append(" <Exception><![CDATA[" +
                                       throwableTrace +
                                       "]]></Exception>\n");

            formattedRecord.append(" <LogAttribs><KeyName>TracePrefix</KeyName><Value>");
            formattedRecord.append(TMTraceFormatter.getTracePrefix(type));
            formattedRecord.append("</Value></LogAttribs>\n");
        }

        // Both forms share this optional tail, written after the branch-specific elements and
        // before messageEnd.
        String cid = (String) p_rec.getAttribute("correlationId");

        if (cid != null)
        {
            formattedRecord.append(" <CorrelationId>");
            formattedRecord.append(cid);
            formattedRecord.append("</CorrelationId>\n");
        }

        String client = (String) p_rec.getAttribute("client");

        // Empty and null client strings both suppress the Principal element, as in getProductInfo.
        if (client != null && !client.equals(""))
            formattedRecord.append(" <Principal>" +
                                   client +
                                   "</Principal>\n");

        formattedRecord.append(messageEnd);

        return formattedRecord.toString();
    }

    /**
     * Each of the four attributes is written only when non-null and non-empty, in a fixed order:
     * server, product, component, product instance.
     */
    private void getProductInfo(StringBuffer p_buf, ILogRecord p_rec)
    {
        String prodStr;

        prodStr = (String) p_rec.getAttribute("server");
        if (prodStr != null && !prodStr.equals(""))
        {
            p_buf.append(" <Server>");
            p_buf.append(prodStr);
            p_buf.append("</Server>\n");
        }


        prodStr = (String) p_rec.getAttribute("product");
        if (prodStr != null && !prodStr.equals(""))
        {
            p_buf.append(" <ProductId>");
            p_buf.append(prodStr);
            p_buf.append("</ProductId>\n");
        }


        prodStr = (String) p_rec.getAttribute("component");
        if (prodStr != null && !prodStr.equals(""))
        {
            p_buf.append(" <Component>");
            p_buf.append(prodStr);
            p_buf.append("</Component>\n");
        }


        prodStr = (String) p_rec.getAttribute("productInstance");
        if (prodStr != null && !prodStr.equals(""))
        {
            p_buf.append(" <ProductInstance>");
            p_buf.append(prodStr);
            p_buf.append("</ProductInstance>\n");
        }
    }

    private void getTranslationInfo(StringBuffer output, ILogRecord rec, String msgFile)
    {
        output.append(" <TranslationInfo Type=\"JAVA\"");
        output.append(" Catalog=\"" + msgFile + "\"");
        // MsgKey takes the record's raw text from getText, while LogText holds the resolved text
        // from getMessage. A null parameter array still yields an empty TranslationInfo element.
        output.append(" MsgKey=\"" +  rec.getText() + "\">");

        String[] parms = rec.getParameters();

        if (parms != null)
            for (int i = 0; i < parms.length; i++)
                output.append("<Param><![CDATA[" +
                              parms[i] +
                              "]]></Param>");

        output.append("</TranslationInfo>\n");
    }

    /*
     * Append the logging class & method to the given StringBuffer.
     * If found, return true;  if not found, return false and don't
     * modify the StringBuffer.
     */
    private boolean getSource(StringBuffer output, ILogRecord rec)
    {
        boolean found = true;
        String lc = (String) rec.getAttribute("loggingClass");

        if (lc != null)
        {
            output.append(" <Source FileName=\"" +
                          lc +
                          "\" Method=\"" +
                          (String) rec.getAttribute("loggingMethod") +
                          "\"/>\n");
        }
        else
            found = false;

        return found;
    }

    /**
     Extracts the message id from the start of the text,
     or returns "None" if the text doesn't start with one.
    */
    public String getMessageId(String text)
    {
        String messageId = "None";

        if (text == null || text.length() < MIN_MSG_ID_LEN)
            return (messageId);

        // Unscanned slots keep Java's defaults ('\0' and type 0), so positions after a short text
        // or a stopping character never count as letters or digits.
        char[] temp = new char[MAX_MSG_ID_LEN];
        final int ano = 1; // alphabet - upper case
        final int als = 2; // alphabet - lower case
        final int num = 4; // number
        int[] tempType = new int[MAX_MSG_ID_LEN];

        char c;
        int i = 0;
        boolean done = false;

        // classify the leading characters until the first non-alphanumeric one
        while (i < text.length() && i < MAX_MSG_ID_LEN && !done)
        {
            c = text.charAt(i);

            if (c >= 'A' && c <= 'Z')
            {
                temp[i] = c;
                tempType[i] = ano;
            }
            else if (c >= 'a' && c <= 'z')
            {
                temp[i] = c;
                tempType[i] = als;
            }
            else if (c >= '0' && c <= '9')
            {
                temp[i] = c;
                tempType[i] = num;
            }
            else
              done = true;

            i++;
        }

        // The first character must be A through J and the next two upper-case letters. A digit at
        // 3 requires digits at 4 and 5, and a digit at 4 requires one at 5. If 4 is not a digit, 7
        // must be one; if 5 is not, 8 must be. For example, "ABC1234I text" passes: A, B, C, then
        // digits 1 to 4 at positions 3 to 6.
        if (!(temp[0] >= 'A' && temp[0] <= 'J'
            && tempType[1] == ano && tempType[2] == ano
            && (tempType[3] != num ||
                (tempType[4] == num && tempType[5] == num))
            && (tempType[4] != num || tempType[5] == num)
            && (tempType[4] == num || tempType[7] == num)
            && (tempType[5] == num || tempType[8] == num)))
        {
          return messageId;
        }

        // From position 6, the digits run on until a letter listed in "IWEADF" ends the id. That
        // gives an 8, 9 or 10 character id; any other character means "None". In the example,
        // position 7 is 'I', so the id is "ABC1234I".
        if (tempType[6] != num) // expect a number at position 6
          return messageId;
        if (tempType[7] != num)
        {
          if ("IWEADF".indexOf(temp[7]) != -1)
            messageId = new String(temp, 0, 8);

          return messageId;
        }
        if (tempType[8] != num)
        {
          if ("IWEADF".indexOf(temp[8]) != -1)
            messageId = new String(temp, 0, 9);

          return messageId;
        }
        if ("IWEADF".indexOf(temp[9]) != -1)
          messageId = new String(temp, 0, 10);

        return messageId;
    }

    /**
     Map severity bits to the following message types:
     INFO
     WARN
     ERROR
     OTHER (if none of these bits is set)
    */
    private String getMessageType(long type)
    {
        // Bits are tested from highest severity down, so type 3 (bits 1 and 2) yields WARN, and
        // any of bits 4 or 8 yields ERROR regardless of lower bits.
        if ( (type & 0xcL) != 0L )
            return "ERROR";
        if ( (type & 2L) != 0L )
            return "WARN";
        if ( (type & 1L) != 0L )
            return "INFO";

        return "OTHER";
    }

    /**
     MIN
     MID
     MAX
     OTHER (if not min, mid or max)
    */
    private String getTraceType(long type)
    {
        // The first matching bit wins in the order MIN, MID, MAX; a type with none of these three
        // bits gives OTHER.
        if ( (type & 0x40000L) != 0L )
            return "MIN";
        if ( (type & 0x80000L) != 0L )
            return "MID";
        if ( (type & 0x100000L) != 0L )
            return "MAX";

        return "OTHER";
    }
}
