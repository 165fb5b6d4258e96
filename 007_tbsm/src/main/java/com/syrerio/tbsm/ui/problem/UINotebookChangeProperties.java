/*
 * Shows a change request in a two-page notebook, a general page and an other page, and keeps the
 * general page's eight combo boxes fed with their choice lists. Each constructor records a
 * resource and either a change request or a ticket ID, then calls initData. initData builds both
 * pages lazily, subscribes to their events and pairs every combo box with its own model in one
 * ComboBoxGroup. Events from either page are fired again unchanged to this notebook's listeners.
 * setChangeRequest refreshes each combo list through UIProblemChangeManager, selects the request's
 * values, hands the request to both pages and finally packs the enclosing dialog.
 */
package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMChangeRequest;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.ui.prop.UINotebook;
import com.syrerio.tbsm.ui.util.ComboBoxGroup;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

import javax.swing.JDialog;
import javax.swing.SwingUtilities;
import javax.swing.event.SwingPropertyChangeSupport;

public class UINotebookChangeProperties extends UINotebook implements TMConstants, ProblemChangeConstants, PropertyChangeListener
{

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Vendor\n5724-C51\n(C) Copyright by Acme Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Vendor.\n\n";
    private static final String CLASS_NAME = "com.syrerio.tbsm.ui.problem.UINotebookChangeProperties";
    /**
     * Created on first call to getPropertyChangeSupport; page events are forwarded through it.
     */
    private PropertyChangeSupport propertyChangeSupport_;
    private UINotebookPageChangePropertiesGeneral pageGeneral_;
    private UINotebookPageChangePropertiesOther pageOther_;
    private TMResource resource_;
    private TMChangeRequest chgRequest_;
    /**
     * Stays empty unless the ticket-ID constructor supplies a value; the general and other pages
     * both receive it when they are created.
     */
    private String ticketID_;
    public static final String PROPERTY_CHANGED = "ChangePropertyChanged";

    
    /**
     * Field initializers run before any constructor body, so the group and all eight models exist
     * by the time initData registers them.
     */
    private ComboBoxGroup cBoxGroup_ = new ComboBoxGroup();
    private ComboBoxGroup.Model cBoxReqName_ = new ComboBoxGroup.Model();
    private ComboBoxGroup.Model cBoxReqGroup_ = new ComboBoxGroup.Model();
    private ComboBoxGroup.Model cBoxCategory_ = new ComboBoxGroup.Model();
    private ComboBoxGroup.Model cBoxComplexity_ = new ComboBoxGroup.Model();
    private ComboBoxGroup.Model cBoxImpact_ = new ComboBoxGroup.Model();
    private ComboBoxGroup.Model cBoxReason_ = new ComboBoxGroup.Model();
    private ComboBoxGroup.Model cBoxSiteLocC_ = new ComboBoxGroup.Model();
    private ComboBoxGroup.Model cBoxStatus_ = new ComboBoxGroup.Model();
    
    /**
     * The same map goes to the general page and to every handleComboBoxDependencies call in
     * setChangeRequest; those collaborators decide what it holds.
     */
    private Hashtable cBoxMapTable_ = new Hashtable();

    public UINotebookChangeProperties()
    {
        propertyChangeSupport_ = null;
        pageGeneral_ = null;
        pageOther_ = null;
        resource_ = null;
        chgRequest_ = null;
        ticketID_ = "";
        initData();
    }

    private void handleException(Throwable throwable)
    {
    }

    /**
     * Every constructor calls this after setting resource_ and ticketID_, because the getters
     * below create the pages with those values on their first call.
     */
    protected void initData()
    {
        addPageTab(getPageChangePropertiesGeneral());
        getPageChangePropertiesGeneral().getPropertyChangeSupport().addPropertyChangeListener(this);
        addPageTab(getPageChangePropertiesOther());
        getPageChangePropertiesOther().getPropertyChangeSupport().addPropertyChangeListener(this);
        // Each of the general page's eight combo boxes is paired with its own model, and
        // setChangeRequest later refreshes the lists through that model.
        cBoxGroup_.addComboBox(getPageChangePropertiesGeneral().getGroupChangeRequestor().getFieldName().getComboBox(), cBoxReqName_);
        cBoxGroup_.addComboBox(getPageChangePropertiesGeneral().getGroupChangeRequestor().getFieldDeptGroup().getComboBox(), cBoxReqGroup_);
        cBoxGroup_.addComboBox(getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getFieldCategory().getComboBox(), cBoxCategory_);
        cBoxGroup_.addComboBox(getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getFieldComplexity().getComboBox(), cBoxComplexity_);
        cBoxGroup_.addComboBox(getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getFieldImpact().getComboBox(), cBoxImpact_);
        cBoxGroup_.addComboBox(getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getFieldReason().getComboBox(), cBoxReason_);
        cBoxGroup_.addComboBox(getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getFieldSiteLocC().getComboBox(), cBoxSiteLocC_);
        cBoxGroup_.addComboBox(getPageChangePropertiesGeneral().getGroupChangeRequestInfo().getFieldStatus().getComboBox(), cBoxStatus_);
        // activate is called only after all eight boxes have been added.
        cBoxGroup_.activate();
    }

    public UINotebookChangeProperties(TMResource resource, TMChangeRequest chgRequest)
    {

        propertyChangeSupport_ = null;
        pageGeneral_ = null;
        pageOther_ = null;
        resource_ = null;
        chgRequest_ = null;
        ticketID_ = "";
        resource_ = resource;
        // chgRequest_ is stored here, but the combo boxes are filled only when setChangeRequest
        // runs; ticketID_ keeps its empty default.
        chgRequest_ = chgRequest;
        initData();
    }

    public UINotebookChangeProperties(TMResource resource, String ticketID)
    {
        propertyChangeSupport_ = null;
        pageGeneral_ = null;
        pageOther_ = null;
        resource_ = null;
        chgRequest_ = null;
        ticketID_ = "";
        resource_ = resource;
        // chgRequest_ stays null until setChangeRequest is called.
        ticketID_ = ticketID;
        initData();
    }

    protected UINotebookPageChangePropertiesGeneral getPageChangePropertiesGeneral()
    {
        // Built on the first call from two text-bundle strings plus the resource, ticket ID, combo
        // group and shared map. Later calls return the cached page, so the values captured here
        // are not refreshed.
        if(pageGeneral_ == null)
            pageGeneral_ = new UINotebookPageChangePropertiesGeneral(this, TMServices.getTextBundle().getText("s2790"), null, null, TMServices.getTextBundle().getText("s2791"), null, resource_, ticketID_,cBoxGroup_,cBoxMapTable_);
        return pageGeneral_;
    }

    protected UINotebookPageChangePropertiesOther getPageChangePropertiesOther()
    {
        // Follows the same lazy pattern as the general page, but without the combo group or the
        // map.
        if(pageOther_ == null)
            pageOther_ = new UINotebookPageChangePropertiesOther(this, TMServices.getTextBundle().getText("s2795"), null, null, TMServices.getTextBundle().getText("s2796"), null, resource_, ticketID_);
        return pageOther_;
    }

    protected PropertyChangeSupport getPropertyChangeSupport()
    {
        if(propertyChangeSupport_ == null)
            propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
        return propertyChangeSupport_;
    }

    /**
     * The page's event object is re-fired as is, so listeners see the page, not this notebook, as
     * the source. PropertyChangeSupport drops the event when its old and new values are equal and
     * non-null.
     */
    public void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        getPropertyChangeSupport().firePropertyChange(propertychangeevent);
    }

    /**
     * Both pages follow the flag. super.setEnabled is not called, so the notebook's own enabled
     * state is left as it was.
     */
    public void setEnabled(boolean flag)
    {
        getPageChangePropertiesGeneral().setEnabled(flag);
        getPageChangePropertiesOther().setEnabled(flag);
    }

    /**
     * Both arguments are dereferenced without checks, so neither may be null. For each of the
     * eight fields, the combo list is refreshed first, but only when the data request supplies
     * one. The request's value is selected after that, and a null value is written as an empty
     * string so the previous selection is cleared.
     */
    public void setChangeRequest(TMChangeRequest changerequest, ChangeDataRequest changedatarequest)
    {
        chgRequest_ = changerequest;
        // A null list leaves the box's current entries in place; only the selected value changes
        // below.
        if(changedatarequest.getRequestorNames() != null)
        {
            UIProblemChangeManager.handleComboBoxDependencies(cBoxReqName_,changedatarequest.getRequestorNames(),cBoxMapTable_);
        }
        if(chgRequest_.getRequestorName() != null)
            getPageChangePropertiesGeneral().getGroupChangeRequestor().setReqName(chgRequest_.getRequestorName());
        else
            getPageChangePropertiesGeneral().getGroupChangeRequestor().setReqName("");
        if(changedatarequest.getRequestorGroups() != null)
        {
            UIProblemChangeManager.handleComboBoxDependencies(cBoxReqGroup_,changedatarequest.getRequestorGroups(),cBoxMapTable_);
        }
        if(chgRequest_.getRequestorGroup() != null)
           
            getPageChangePropertiesGeneral().getGroupChangeRequestor().setReqGroup(chgRequest_.getRequestorGroup());
        else
            getPageChangePropertiesGeneral().getGroupChangeRequestor().setReqGroup("");
        if(changedatarequest.getCategories() != null)
        {
            UIProblemChangeManager.handleComboBoxDependencies(cBoxCategory_,changedatarequest.getCategories() ,cBoxMapTable_);
        }
        if(chgRequest_.getCategory() != null)
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setCategory(chgRequest_.getCategory());
        else
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setCategory("");
        if(changedatarequest.getComplexities() != null)
        {
            UIProblemChangeManager.handleComboBoxDependencies(cBoxComplexity_, changedatarequest.getComplexities() ,cBoxMapTable_);
        }
        if(chgRequest_.getComplexity() != null)
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setComplexity(chgRequest_.getComplexity());
        else
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setComplexity("");
        if(changedatarequest.getImpacts() != null)
        {
           UIProblemChangeManager.handleComboBoxDependencies(cBoxImpact_, changedatarequest.getImpacts() ,cBoxMapTable_);
        }
        if(chgRequest_.getImpact() != null)
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setImpact(chgRequest_.getImpact());
        else
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setImpact("");
        if(changedatarequest.getReasons() != null)
        {
            UIProblemChangeManager.handleComboBoxDependencies(cBoxReason_,changedatarequest.getReasons() ,cBoxMapTable_);
        }
        if(chgRequest_.getReason() != null)
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setReason(chgRequest_.getReason());
        else
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setReason("");
        // Problem codes supply the choices for the status box, and the request's status is then
        // selected against them.
        if(changedatarequest.getProblemCodes() != null)
        {
            UIProblemChangeManager.handleComboBoxDependencies(cBoxStatus_,changedatarequest.getProblemCodes(),cBoxMapTable_);
        }
        if(chgRequest_.getStatus() != null)
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setStatus(chgRequest_.getStatus());
        else
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setStatus("");
        // Site locations fill the site-location box whose value comes from getSiteLocComplex.
        if(changedatarequest.getSiteLocs() != null)
        {
            UIProblemChangeManager.handleComboBoxDependencies(cBoxSiteLocC_, changedatarequest.getSiteLocs(),cBoxMapTable_ );
        }
        if(chgRequest_.getSiteLocComplex() != null)
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setSiteLocComplex(chgRequest_.getSiteLocComplex());
        else
            getPageChangePropertiesGeneral().getGroupChangeRequestInfo().setSiteLocComplex("");
        // Once the combo boxes are set, each page receives the request and the data request to
        // fill its own remaining fields.
        if(pageGeneral_ != null)
            pageGeneral_.setChangeRequest(chgRequest_, changedatarequest);
        if(pageOther_ != null)
            pageOther_.setChangeRequest(chgRequest_, changedatarequest);
        // The notebook must already sit inside a JDialog. windowForComponent returns null outside
        // any window, and the cast fails for other window types. pack then resizes the dialog to
        // fit the refreshed content.
        JDialog dialog = (JDialog)SwingUtilities.windowForComponent(this);
        dialog.pack();
    }

    /**
     * Wraps the checked ClassNotFoundException in a NoClassDefFoundError that keeps the same
     * message.
     */
    static Class loadClass(String s)
    {
        try
        {
            return Class.forName(s);
        }
        catch(ClassNotFoundException classnotfoundexception)
        {
            throw new NoClassDefFoundError(classnotfoundexception.getMessage());
        }
    }

}
