package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMObjAttr;
import com.syrerio.tbsm.common.TMObjAttrTable;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMServices;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Builds the attribute list from the page parameters' included and excluded cids instead of the
 * resource cid alone. No label-order filter is applied here.
 */
public class UIGroupResourceAttributes extends UIGroupResourceAdditionalInformation {
    
   private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Corp\n5724-C51\n(C) Copyright by Example Corp 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Example Corp.\n\n";


   private static final String CLASS_NAME = UIGroupResourceAttributes.class.getName();  
   

    // -----------------------------------------------------------------
    // member data
    // -----------------------------------------------------------------
    
    // privately defined page data
    private UINotebookResource.PageParms fPageParms = null;
    
    
    // -----------------------------------------------------------------
    // overridden components population data
    // -----------------------------------------------------------------
    
    /*
    * Load components based on the attributes of the included cids of the
    * page parameters, less the attributes of the excluded cids.
    * Creates a new UIDatabaseLabelledComponent with the data for the
    * attribute; default to disabled if flag indicates not enabled
    * for admin only.
    */
    protected void createComponents()
    throws TMException {
        
        // Without page parameters this list stays empty and no components are created.
        LinkedList attributeList = new LinkedList();
        
        // defined attribute manipulation that overrides definitions
        // based on other CIDs
        
        if (getPageParms() != null) {
            
            // if an array of cids are specified, then iterate through the cids
            // requesting and building a list of attributes that need to be displayed
            //
            String[] arrayCIDs = getPageParms().getIncludedCIDS();
            
            // a null or zero length array means default to the CID array in the
            // existing resource
            
            if ((arrayCIDs == null) || (arrayCIDs.length == 0)) {
                // Null or empty includes fall back to the resource's own cid.
                arrayCIDs = new String[1];
                arrayCIDs[0]= getTMResource().getCid();
            }
            
            for (int i=0; i < arrayCIDs.length; i++) {
                
                // A failure for one cid is reported and the loop goes on with the next cid.
                try {
                    
                    List iterAttrList = TMObjAttrTable.getInstance().getListForClass(arrayCIDs[i]);
                    
                    TMMetaObjectClass classManagedObject;
                    classManagedObject = TMObjectClassTable.getInstance().getObjectClass(arrayCIDs[i]);
                    
                    // Unknown or unmanaged classes contribute every attribute. Managed classes
                    // contribute only attributes whose own class is managed and is not MNO2. An
                    // attribute listed under several included cids is added once per cid.
                    if ((classManagedObject == null) || (!classManagedObject.isManagedObject())) {
                        
                        // we want every attribute for classes that are not managed objects
                        attributeList.addAll(iterAttrList);
                        
                    } else {
                        
                        TMMetaObjectClass attrClass = null;
                        
                        // iterate through the attrlist and add only those attributes
                        // that belong to a managed object class other than MNO2
                        
                        for (Iterator iter = iterAttrList.iterator(); iter.hasNext(); ) {
                            
                            TMObjAttr objAttr = (TMObjAttr)iter.next();
                            
                            attrClass = TMObjectClassTable.getInstance().getObjectClass(objAttr.getCid());
                            
                            if ((attrClass != null) &&
                            !"MNO2".equals(attrClass.getCid()) &&
                            attrClass.isManagedObject()) {
                                attributeList.add(objAttr);
                            }
                            
                        }
                    }
                } catch (TMException ex) {                
                    TMExceptionHandler.getDefaultHandler().handleException(
                                  ex, "Error retrieving attribute list for " + arrayCIDs[i]);
                }
                
            }
            
            // finally, any excludes must now be processed against the master list
            arrayCIDs = getPageParms().getExcludedCIDS();
            
            // getExcludedCIDS must not return null here.
            if (arrayCIDs.length > 0) {
                
                for (Iterator iter = attributeList.iterator(); iter.hasNext(); ) {
                    
                    TMObjAttr objAttr = (TMObjAttr)iter.next();
                    
                    boolean removed = false;
                    
                    for (int i=0; !removed && (i < arrayCIDs.length); i++) {
                        
                        // Matching uses the attribute's own cid, not the included cid it was
                        // collected under.
                        if (objAttr.getCid().equals(arrayCIDs[i])) {
                            // Removal goes through the iterator to avoid
                            // ConcurrentModificationException. The flag stops the inner loop,
                            // because a second iter.remove on the same element throws
                            // IllegalStateException.
                            iter.remove();
                            removed = true;
                        }
                    }
                }
            }
        }
        
        // add components to component list from master, full attribute list
        
        TMObjAttr objAttr;
        
        // Components are created in list order: included cids first, each cid's attributes in
        // table order.
        for (Iterator iter = attributeList.iterator(); iter.hasNext(); ) {
            
            objAttr = (TMObjAttr)iter.next();

            UIDatabaseLabelledComponent labComp = new UIDatabaseLabelledComponent(objAttr,
                                                                                  ((objAttr.getFlags() & TMObjAttr.FLAG_ADMIN_ENABLED) == 0) || !(TMServices.getServices().getCredentials().isAdministrator()),
                                                                                  getTMResource());
            
            // set value of component
            labComp.setValue(getTMResource().getAttributes().getValue(objAttr.getJavaName()));
            
            // add component to components list
            getComponentsList().add(labComp);
            
        }
    }    
    
    // -----------------------------------------------------------------
    // additional accessors
    // -----------------------------------------------------------------
    
    /**
     * Assign the pageParms member data
     *
     * @param pageParms
     */
    
    public void setPageParms(UINotebookResource.PageParms pageParms) {
        // Set this before initData, since createComponents reads it.
        this.fPageParms = pageParms;
    }
    
    /**
     * Retrieve the PageParms object
     *
     * @return the associated PageParms object -- may be null
     */
    
    public UINotebookResource.PageParms getPageParms() {
        return this.fPageParms;
    }
}
