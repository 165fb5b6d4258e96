package com.syrerio.tbsm.ui.table;

import com.syrerio.intl.IntlUtilities;
import com.syrerio.tbsm.common.TMServices;

import java.util.ResourceBundle;

public class UIUnownedEventSFFilter extends UIBooleanFilter
{
    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Examplesoft\n5724-C51\n(C) Copyright by Examplesoft Corp. 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Examplesoft Corp.\n\n"; 
    
    /**
     * Serial version UID field needed for Java serialization
     */
    static final long serialVersionUID=5848655227006852871L;

    //The resource bundle from which the strings will be obtained.
    private transient ResourceBundle fResources=null;
    
    public UIUnownedEventSFFilter()
    {
        super();
        // The filter starts active with FALSE selected, so it applies as soon as it is created.
        setObjectValue(Boolean.FALSE);
        setActive(true);
    }

    /**
     * Lazily loads the resource bundle.
     * @return the resource bundle
     */
    private ResourceBundle getResourceBundle()
        {
        // The bundle field is transient, so after deserialization it is null and is reloaded here
        // on first use.
        if (fResources == null)
        {
        fResources = IntlUtilities.getBundle(TMServices.getServices().getIntlPreferences(),
                         "com.syrerio.pfdk.uil.resources.UilInternalResources");
        }

        return fResources;
        }
    /**
     * Returns the header text for the current filter condition,
     * or an empty string for any other condition.
     */
    public String getStringRepresentation()
    {
    String result="";

            // Condition 0 gives the true header and 1 the false header; any other condition gives
            // an empty header.
            switch(getCondition())
            {
            case 0:
            result=getResourceBundle().getString("TEXT_BOOLEANFILTER_TRUE_HEADER");
                    break;
            case 1:
            result=getResourceBundle().getString("TEXT_BOOLEANFILTER_FALSE_HEADER");
                    break;
            default:
                result="";
                    break;
            }
            
   return result;
        
    }

    
    /**
     * Delegates to the superclass without change.
     */
    public void setObjectValue(Object f)
    {
    super.setObjectValue(f);        
    }
}
