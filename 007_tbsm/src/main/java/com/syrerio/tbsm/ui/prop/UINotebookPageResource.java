package com.syrerio.tbsm.ui.prop;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMAttributes;
import com.syrerio.tbsm.common.TMAutomationState;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMPropagationMatrix;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.util.UIImageLoader;

import java.rmi.RemoteException;

import javax.swing.Icon;
import javax.swing.ImageIcon;

/**
 * This class is a superclass for notebook pages that contain data for a particular
 * resource.  The additional data is in the form of the CID and the ID, which
 * together uniquely identify a resource.  It also provides convenience methods
 * for accessing TBSM.
 */
public abstract class UINotebookPageResource extends UINotebookPage implements TMConstants {

  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n" +
                                          "5724-C51\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\n" +
                                          "US Government Users Restricted Rights - Use, duplication, or\n" +
                                          "disclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";
  private static final String CLASS_NAME = UINotebookPageResource.class.getName();
  private String cid_ = null;
  private String id_ = null;
  /**
   * getThresholds reads the cid and id from this resource, not from cid_ and id_.
   */
  private TMResource tmResource_ = null;

  private UINotebookResource.PageParms pageParms_ = null;

  private String className_ = null;  
  /**
   * A null value means the matrices have not been loaded yet. Once loaded, the array holds this
   * resource's matrices followed by those of its linked resource.
   */
  private TMPropagationMatrix[] thresholds_ = null;
/**
 * UINotebookPageResource constructor comment.
 */
public UINotebookPageResource() {
	super();
	initialize();
}
/**
 * Return the cid property value.
 * @return String
 */
public String getCid() {
	
	return cid_;
}
/**
 * Return the id property value.
 * @return String
 */
public String getId() {
	
	return id_;
}
/**
 * Return the className property value.
 * @return java.lang.String
 */
protected java.lang.String getClassName() {
	
	return className_;
}
/**
 * Discard the cached propagation matrices and return the matching one, re-reading
 * them from TBSM.  The arguments provide the matrix indexes for which a match
 * must be made from the collection in order to return an object.
 * @return TMPropagationMatrix
 * @param arrayIndex int
 * @param matrixIndex int
 * @param settingIndex int
 */
protected TMPropagationMatrix getRefreshedThresholds(int arrayIndex, int matrixIndex, int settingIndex)
  throws TMException {

  // Clearing the cache makes the next lookup read the matrices again from TBSM.
  this.thresholds_ = null;
  return getThresholds(arrayIndex, matrixIndex, settingIndex); 
}
/**
 * Return an object containing the propagation matrices for the resource represented by this
 * notebook page.  It will read them from TBSM unless this was already done.  That is,
 * it works from a cached version.  The arguments provide the matrix indexes for which a match
 * must be made from the collection in order to return an object.
 * @return TMPropagationMatrix
 * @param arrayIndex int
 * @param matrixIndex int
 * @param settingIndex int
 */
protected TMPropagationMatrix getThresholds(int arrayIndex, int matrixIndex, int settingIndex)
  throws TMException {
	
	if (((IGate) Loggers.Trace).isLogging()) {
		Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "getThresholds",
			        String.valueOf(arrayIndex) + " ," + matrixIndex + " ," + settingIndex);
	} 
	
	TMPropagationMatrix propMat = null;

	// Get the propagation matrices first if not already done.  Access TBSM directly via the
	// DBAccess object in the services.
	if (this.thresholds_ == null) {
	  try {
           // Get the TBSM thresholds for this resource.
           TMPropagationMatrix[] tmpResourceThresholds = 
               TMServices.getServices().getDBAccess().getPropagationMatrices(getTmResource().getCid(), getTmResource().getId());

           // Get the thresholds for the linked resource.
           TMPropagationMatrix[] tmpReferentThresholds = 
                TMServices.getServices().getDBAccess().getPropagationMatrices(getTmResource().getLinkedCid(), 0);
           
           // Join the thresholds together
           this.thresholds_ = 
               new TMPropagationMatrix[tmpResourceThresholds.length + tmpReferentThresholds.length];               
           // This resource's matrices are copied first. When both sources hold the same array,
           // matrix and setting indexes, the lookup returns this resource's matrix.
           System.arraycopy(tmpResourceThresholds, 0, this.thresholds_, 0, tmpResourceThresholds.length);
           System.arraycopy(tmpReferentThresholds, 0, this.thresholds_, tmpResourceThresholds.length, tmpReferentThresholds.length);
             
	  }	  
	  catch(RemoteException e) {
	    // The cache is assigned only after both reads succeed. After a remote failure it stays
	    // null, so the next call tries again.
	    throw new TMException(e, null);
	  }
	}

	// At this point we have the thresholds.  It must match a single array, matrix and setting.
	for (int i=0; propMat == null && i<this.thresholds_.length; i++) {
	  if (arrayIndex == this.thresholds_[i].getArrayIndex()
	    && matrixIndex == this.thresholds_[i].getMatrixIndex()
	    && settingIndex == this.thresholds_[i].getSettingIndex()) {
		  
	      propMat = this.thresholds_[i];
	      
	    }
	}

	// If not found, use the default.
	if (propMat == null) {
       if (TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_ERROR)) {
            Loggers.Trace.text(TMConstants.RAS_ERROR, CLASS_NAME,
	                "getThresholds", " Propagation matrix not found for cid: " + this.getTmResource().getCid()+" id:"
	                + this.getTmResource().getId() + " ArrayIndex:" + arrayIndex + " MatrixIndex: " +
			        matrixIndex + " SettingIndex: " + settingIndex);
	      } 
	    // When no match is found, a new default matrix is returned, so the result is never null.
	    // The default is not added to the cache.
	    propMat = new TMPropagationMatrix();
	  }

	return propMat;
}
/**
 * Return the tmResource_ property value.
 * @return TMResource
 */
public TMResource getTmResource() {
	return tmResource_;
}
/**
 * Print uncaught exceptions to stdout.
 */
private void handleException(java.lang.Throwable exception) {

	System.out.println("--------- UNCAUGHT EXCEPTION ---------");
	exception.printStackTrace(System.out);
}
/**
 * Initialize any properties of the panel with the values in the TMResource
 * Initialization is done on a per-class basis.
 */
protected void initData(TMResource resource) {
	
	// The resource is set before the superclass initialization, so page code run from there can
	// read getTmResource.
	setTmResource(resource);	
	super.initData();
}
/**
 * Sets the panel name and size.
 */
private void initialize() {
	try {
		setName("UINotebookPageResource");
		setSize(105, 94);
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}
}
/**
 * Set the cid property value.
 * @param newCid String
 */
public void setCid(String newCid) {
	cid_ = newCid;
}
/**
 * Set the id property value.
 * @param newId String
 */
public void setId(String newId) {
	id_ = newId;
}
/**
 * Set the tmResource_ property value.
 * @param newTmResource_ TMResource
 */
public void setTmResource(TMResource newTmResource_) {
	tmResource_ = newTmResource_;
}
/**
 * UINotebookPageResource constructor comment.
 * @param notebook com.syrerio.tbsm.ui.prop.UINotebook
 * @param name java.lang.String
 * @param title java.lang.String
 * @param iconName java.lang.String
 * @param helpKey java.lang.String
 * @param tooltip java.lang.String
 */
public UINotebookPageResource(UINotebook notebook, String name, String title, String iconName, String helpKey, String tooltip) {
	// Unlike the no-argument constructor, this one does not call initialize(), so the panel name
	// and size are not set here.
	super(notebook, name, title, iconName, helpKey, tooltip);
}
/**
 * Return the page icon for display in the Notebook
 * @return javax.swing.Icon
 */
public Icon getIcon() {
	
	ImageIcon icon = null;
	// With no icon name, the page has no icon and this returns null.
	if (getIconName() != null) {
		// The icon is decorated with the state of the notebook's view resource, not with
		// tmResource_.
		TMAttributes attrs = getNotebook().getViewResource().getAttributes();

		// Get the image, decorated with the resource state, ownership, automation and referent deletion
                      icon = UIImageLoader.getImageIconWithState(getIconName(), 2, 
		         attrs.getState(),  
		         attrs.hasOwnershipNote(), 
				 TMAutomationState.isAllEventsOwned(getNotebook().getViewResource(), false),
                                 				   attrs.isReferentDeleted());
	}

	return icon;
	
}
/**
 * Return the page parameters.
 * @return UINotebookResource.PageParms
 */
protected UINotebookResource.PageParms getPageParms() {
	return pageParms_;
}
/**
 * Set the className property value.
 * @param newClassName java.lang.String
 */
protected void setClassName(java.lang.String newClassName) {
	className_ = newClassName;
}
/**
 * Set the page parameters.
 * @param newPageParms UINotebookResource.PageParms
 */
protected void setPageParms(
	UINotebookResource.PageParms newPageParms) {
	pageParms_ = newPageParms;
}
}
