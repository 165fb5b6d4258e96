package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMDBAccess;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMExceptionHandler;
import com.syrerio.tbsm.common.TMMetaObjectClass;
import com.syrerio.tbsm.common.TMObjectClassTable;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMResourceKey;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;

/**
 * A PROP page associated with a resource.
 */
public class UINotebookPageResourcePROP extends UINotebookPageResourceAdditionalInformation
    implements TMConstants, MessageConstants
{
  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of ExampleCo"
      + "\n5724-C51"
      + "\n(C) Copyright by ExampleCo 2001, 2003.  All rights reserved."
      + "\n\nUS Government Users Restricted Rights - Use, duplication, or"
      + "\ndisclosure restricted by GSA ADP Schedule Contract with ExampleCo."
      + "\n\n";   //  @jve:decl-index=0:

  private final static String CLASS_NAME = UINotebookPageResourcePROP.class
      .getName();   //  @jve:decl-index=0:

  /**
   * The link type passed to getLinkedObjects to find the property objects linked to a managed
   * resource.
   */
  public static final String PCCL_LINK = "PCCL";
  
  /**
   * Creates notebook pages for a collection of PROP property objects and adds them to a notebook.
   * 
   * @param items
   *          Collection of PROPPageParms objects for which notebook pages should be created
   * @param notebook
   *          Notebook to which the pages will be added.
   * @return Returns a collection of pages which have been added to the notebook
   */
  public static Collection createPages(Collection items, UINotebook notebook)
  {
    Collection pages = new LinkedList();

    // If items or notebook is null, no pages are made and an empty collection is returned.
    if ((items != null) && (notebook != null))
    {
      for (Iterator i = items.iterator(); i.hasNext();)
      {
        // Every item must be a PROPPageParms, or a ClassCastException is thrown. Since that class
        // is private, outside callers can only pass the result of getPageList.
        PROPPageParms parms = (PROPPageParms) i.next();
        UINotebookPageResourcePROP page = new UINotebookPageResourcePROP();
        page.setNotebook(notebook);
        // The tab icon comes from the managed object, not the property object.
        page.setIconName(parms.getManagedObject().getIconName());

        TMMetaObjectClass propertyClass = null;
        String title = null;
        String description = null;
        
        try
        {
          propertyClass = TMObjectClassTable.getInstance().getObjectClass(
            parms.getPropertyObject().getCid());
        } catch (TMException e)
        {
          // A failed class lookup does not stop the page. It falls through to the generic title
          // and description below.
          TMExceptionHandler.getDefaultHandler().handleException(e,
            "Error retrieving class information.");
        }
        
        if(propertyClass != null)
        {
          title = TMServices.getTextBundle().getText("s1119",
            propertyClass.getLabel());
          description = propertyClass.getDescription();
        }
        else
        {
          title =  TMServices.getTextBundle().getText("s1119", " ");
          description = TMServices.getTextBundle().getText("s1102");
        }
        
        page.setTitle(title);
        page.setTabText(title);
        page.setDescription(description);
        // The attributes are refreshed before initData, so the page loads their current values.
        parms.getPropertyObject().getAttributes().refresh();
        page.initData(parms.getPropertyObject());
        pages.add(page);

        // Each page is added to the notebook as soon as it is built, so the returned pages follow
        // the order of items.
        notebook.addPageTab(page);
      }
    }
    
    return pages;
  }
  
  /**
   * Payload class for use with createPages().
   */
  private static class PROPPageParms
  {
    /**
     * Both fields stay null until they are set. getPageList always sets both.
     */
    TMResource fPropertyObject = null;
    TMResource fManagedObject = null;
    
    public PROPPageParms(){}
    
    public TMResource getManagedObject()
    {
      return fManagedObject;
    }

    public void setManagedObject(TMResource managedObject)
    {
      fManagedObject = managedObject;
    }

    public TMResource getPropertyObject()
    {
      return fPropertyObject;
    }

    public void setPropertyObject(TMResource propertyObject)
    {
      fPropertyObject = propertyObject;
    }
  }

  
  /**
   * Returns a collection of "PROPPageParms" objects that can be used to generate PROP pages for
   * the specified resource settings. Returns an empty list if no pages should be generated.
   * 
   * @param model
   *          The managed resource whose linked property objects are looked up.
   * @return Collection of PROPPageParms objects
   */
  public static Collection getPageList(TMResource model)
  {
    // Any exception is reported and the list built so far is returned. A null model fails inside
    // the try, so the result is an empty list.
    Collection list = new LinkedList();

    try
    {
      TMServices services = TMServices.getServices();
      TMDBAccess access = services.getDBAccess();
      
      Collection associations = access.getLinkedObjects(PCCL_LINK,
        model.getCid(), model.getId());
            
      for (Iterator i = associations.iterator(); i.hasNext();)
      {
        TMResourceKey propertyKey = (TMResourceKey) i.next();
        
        // Only property objects whose class has additional property page attributes produce a
        // page; other links are skipped.
        if(access.hasAdditionalPropertyPageAttributes(propertyKey.getCid()))
        {  
          PROPPageParms parms = new PROPPageParms();
          parms.setManagedObject(model);
          // A new TMResource is built from the key, with the id first and the cid second.
          parms.setPropertyObject(new TMResource(propertyKey.getId(),
              propertyKey.getCid()));
          list.add(parms);
        }
      }
      
    } catch (Exception e)
    {
      TMExceptionHandler.getDefaultHandler().handleException(e,
        "Error constructing property collection list");
    }

    return list;
  }
}
