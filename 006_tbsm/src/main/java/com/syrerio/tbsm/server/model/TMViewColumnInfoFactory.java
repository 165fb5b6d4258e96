/*
 * Fills the server's view column info table when its base class calls loadMap: the XML resource is
 * parsed with a Xerces DOM parser, and each TAG_TMViewColumnInfo element anywhere under the root
 * becomes one info through TMViewColumnInfo.readFrom and addViewColumnInfo.
 */
package com.syrerio.tbsm.server.model;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.TMViewColumnInfo;
import com.syrerio.tbsm.common.TMViewColumnInfoTable;

import java.io.InputStream;
import java.io.StringReader;

import org.apache.xerces.parsers.DOMParser;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;

/**
 * The server's table of view column infos: it loads them from the resource
 * TMViewColumnInfoTable.xml beside this class. TMViewColumnInfoTable.getInstance creates it by
 * name in the server's JVM; the server hands its map to consoles (getViewColumnInfoMap).
 */
public class TMViewColumnInfoFactory extends TMViewColumnInfoTable
{
    private static final String RESOURCE_NAME = "TMViewColumnInfoTable.xml";

    public TMViewColumnInfoFactory()
    {
        super(TMServices.getServices());
    }

    protected void loadMap() throws TMException
    {
        // The name is resolved relative to this class's package; a missing resource gives null,
        // which is reported as GTM0528E with the resource name.
        InputStream in = TMViewColumnInfoFactory.class.getResourceAsStream(RESOURCE_NAME);
        if (in == null)
        {
            throw new TMException("GTM0528E", RESOURCE_NAME);
        }
        try
        {
            DOMParser parser = new DOMParser();
            // Every external entity, such as a DTD the file names, is read as empty text, so
            // parsing needs no file beyond the resource.
            parser.setEntityResolver(new EntityResolver() {
                public InputSource resolveEntity(String publicId, String systemId) {
                    return new InputSource(new StringReader(""));
                }
            });
            parser.parse(new InputSource(in));
            in.close();
            NodeList infos = parser.getDocument().getDocumentElement().getElementsByTagName(TAG_TMViewColumnInfo);
            for (int i = 0; i < infos.getLength(); i++)
            {
                addViewColumnInfo(TMViewColumnInfo.readFrom((Element) infos.item(i)));
            }
        }
        catch (Exception e)
        {
            // Parse, read and add failures all come out as GTM0528E, wrapping the exception.
            throw new TMException(e, "GTM0528E", RESOURCE_NAME);
        }
    }
}
