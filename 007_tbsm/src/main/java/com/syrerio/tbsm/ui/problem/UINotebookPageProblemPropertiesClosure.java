package com.syrerio.tbsm.ui.problem;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMException;
import com.syrerio.tbsm.common.TMProblemTicket;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.prop.UINotebook;
import com.syrerio.tbsm.ui.util.ComboBoxGroup;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.SwingPropertyChangeSupport;

/**
 * Notebook page showing the closure information of a problem ticket.
 */
public class UINotebookPageProblemPropertiesClosure extends UINotebookPageProblemProperties
        implements MessageConstants,
                   TMConstants,
                   ProblemChangeConstants,
                   ActionListener,
                   PropertyChangeListener
{
    private static final String CLASS_NAME = UINotebookPageProblemPropertiesClosure.class.getName();

    private JPanel ivjJPanelContent = null;
    private PsTitleContribution titleContribution_ = null;
    private PsHelpContribution helpContribution_ = null;
    private IPsFrameServices frameManager_ = null;
    private UIGroupProblemClosureInfo ivjUIGroupProblemClosureInfo = null;
    private PropertyChangeSupport propertyChangeSupport_ = null;

    private ComboBoxGroup cBoxGroup_ = null;
    private Hashtable cBoxMapTable_ = null;

    private int problemSystem_ = 0;
    private TMResource resource_ = null;
    private boolean accessInfoEntered_ = false;
    private TMProblemTicket pTicket_ = null;
    private String ticketID_ = "";

    private boolean resolutionIsEdittable_ = true;
    private boolean rootCauseIsEdittable_ = true;
    private boolean actionsRequiredIsEdittable_ = true;

/**
 * UINotebookPageProblemPropertiesClosure constructor comment.
 */
public UINotebookPageProblemPropertiesClosure() {
    super();
    initialize();
}
/**
 * This constructor does not set cBoxMapTable_.
 */
public UINotebookPageProblemPropertiesClosure(IPsFrameServices fm, TMResource resource, int system) throws TMException{
    frameManager_ = fm;
    resource_ = resource;
    problemSystem_ = system;
    initialize();
}
public void actionPerformed(ActionEvent e) {
}
private static void getBuilderData() {
}
/**
 * Returns this page as its component.
 * @return javax.swing.JComponent
 */
public JComponent getJComponent() {
    // The page is its own component. Callers get this panel itself, not a wrapper.
    return this;
}
/**
 * Return the JPanelContent property value.
 * @return javax.swing.JPanel
 */
private javax.swing.JPanel getJPanelContent() {
	if (ivjJPanelContent == null) {
		try {
			ivjJPanelContent = new javax.swing.JPanel();
			ivjJPanelContent.setName("JPanelContent");
			ivjJPanelContent.setLayout(new GridBagLayout());
			GridBagConstraints gridBagConstraints = new GridBagConstraints();
			gridBagConstraints.gridx = 0; gridBagConstraints.gridy = 0;
			gridBagConstraints.fill = GridBagConstraints.BOTH;
			gridBagConstraints.weightx = 1.0;
			gridBagConstraints.weighty = 1.0;
			gridBagConstraints.insets = new Insets(4, 4, 4, 4);
			// No recursion happens: ivjJPanelContent is already assigned, so this call returns the
			// panel being built.
			getJPanelContent().add(getUIGroupProblemClosureInfo(), gridBagConstraints);
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjJPanelContent;
}
/**
 * Return the problemSystem property value.
 * @return int
 */
public int getProblemSystem() {
    return problemSystem_;
}
/**
 * Return the resource_ property value.
 * @return com.syrerio.tbsm.common.TMResource
 */
public com.syrerio.tbsm.common.TMResource getResource() {
    return resource_;
}
/**
 * Called whenever the part throws an exception.
 *	@param exception java.lang.Throwable
 */
private void handleException(Throwable exception){
}
/**
 * Initializes the page layout and its data.
 */
private void initialize() {
	try {
		setName("UINotebookPageProblemPropertiesClosure");
		setLayout(new java.awt.BorderLayout());
		// The starting size is 539 by 495. main() uses it as the frame's content size.
		setSize(539, 495);
		add(getJPanelContent(), "Center");
	} catch (java.lang.Throwable ivjExc) {
		handleException(ivjExc);
	}

	initData();
}
/**
 * getScrollable method comment.
 */
public boolean isSelfScrolling() {
    return false;
}
/**
 *
 * @return Is the problem TSD Hybrid
 */
private boolean isTSD()
{
  // System value 0 is reported as TSD and 1 as TSD/390; other values are neither.
  return (getProblemSystem() == PROBLEM_SYSTEM_TSD);
}
/**
 *
 * @return Is the problem TSD/390 Hybrid
 */
private boolean isTSD390()
{
  return (getProblemSystem() == PROBLEM_SYSTEM_TSD390);
}
/**
 * Starts the part when it is run as an application
 * @param args java.lang.String[]
 */
public static void main(String[] args) {
	try {
		javax.swing.JFrame frame = new javax.swing.JFrame();
		UINotebookPageProblemPropertiesClosure aUINotebookPageProblemPropertiesClosure;
		aUINotebookPageProblemPropertiesClosure = new UINotebookPageProblemPropertiesClosure();
		frame.setContentPane(aUINotebookPageProblemPropertiesClosure);
		frame.setSize(aUINotebookPageProblemPropertiesClosure.getSize());
		frame.addWindowListener(new java.awt.event.WindowAdapter() {
			public void windowClosing(java.awt.event.WindowEvent e) {
				System.exit(0);
			};
		});
		frame.show();
		// The insets are read after show(), once the frame is displayable. They are added so the
		// content area stays 539 by 495. For example, insets of 30 top, 4 on each other side give
		// a 547 by 529 frame.
		java.awt.Insets insets = frame.getInsets();
		frame.setSize(frame.getWidth() + insets.left + insets.right, frame.getHeight() + insets.top + insets.bottom);
		frame.setVisible(true);
	} catch (Throwable exception) {
		System.err.println("Exception occurred in main() of javax.swing.JPanel");
		exception.printStackTrace(System.out);
	}
}
/**
 * Method called when the page is closed and there may be a sequential page.
 */
public void notifyClosed() {
}
public void notifyClosing() throws PsCloseVetoException
{
}

/**
 * invoked when a Property of a Bean 'PropertyChanged' has Changed
 *
 * @param evt java.beans.PropertyChangeEvent
 */
public void propertyChange(PropertyChangeEvent evt)
{
  // Any change reported by the closure group is passed on as one "ProblemPropertyChanged" event.
  // The old and new values differ, so PropertyChangeSupport never suppresses it.
  getPropertyChangeSupport().firePropertyChange("ProblemPropertyChanged", false, true);
}

/**
 * Refreshes this notebook page when the notebook is initially displayed or when it reappears after being hidden.
 */
public void refresh() {
    // cBoxMapTable_ is set only by the constructors that take a Hashtable. The same two keys are
    // replaced on every refresh, so repeated calls do not add entries.
    if (cBoxMapTable_ != null)
    {
      cBoxMapTable_.put("REQUEST_RESOLUTION_CLOSURE_STATUS",
                        getUIGroupProblemClosureInfo().getFieldClosureStatus().getComboBox());
      cBoxMapTable_.put("REQUEST_RESOLUTION_CODE",
                        getUIGroupProblemClosureInfo().getFieldResolutionCode().getComboBox());
    }

    updateActions();
}
/**
 * Set Problem Ticket and populate textAreas, etc.
 * @param pTicket- TMProblemTicket object
 * @param pdr- ProblemDataRequest object
 */
public void setProblemTicket(TMProblemTicket pTicket, ProblemDataRequest pdr)
{
  pTicket_ = pTicket;
  // pdr and its time stamp option must not be null. Only the exact value "NO" turns stamps off;
  // any other value turns them on.
  String appendStamp = pdr.getAppendTextLogTimeStamps();

  //append userid and timeStamp to text entered
  getUIGroupProblemClosureInfo().getTextLogResolution().setUserid(TMServices.getServices().getCredentials().getUserid());
  // put append user time stamp option must be set prior to call to setEditAllowed which makes call to setAttributes
  if (appendStamp.equals("NO"))
  {
     getUIGroupProblemClosureInfo().getTextLogResolution().setAppendTimeStamp(false);
  }
  else
  {
     getUIGroupProblemClosureInfo().getTextLogResolution().setAppendTimeStamp(true);
  }

  getUIGroupProblemClosureInfo().getTextLogRootCause().setUserid(TMServices.getServices().getCredentials().getUserid());
  // put append user time stamp option must be set prior to call to setEditAllowed which makes call to setAttributes
  if (appendStamp.equals("NO"))
  {
     getUIGroupProblemClosureInfo().getTextLogRootCause().setAppendTimeStamp(false);
  }
  else
  {
     getUIGroupProblemClosureInfo().getTextLogRootCause().setAppendTimeStamp(true);
  }

  getUIGroupProblemClosureInfo().getTextLogActionsRequired().setUserid(TMServices.getServices().getCredentials().getUserid());
  // put append user time stamp option must be set prior to call to setEditAllowed which makes call to setAttributes
  if (appendStamp.equals("NO"))
  {
     getUIGroupProblemClosureInfo().getTextLogActionsRequired().setAppendTimeStamp(false);
  }
  else
  {
     getUIGroupProblemClosureInfo().getTextLogActionsRequired().setAppendTimeStamp(true);
  }

  //set textLog to enabled or diabled depending if field is edittable
  if (pTicket_.getResolutionEdit() != null)
  {
    getUIGroupProblemClosureInfo().setResolution(pTicket_.getResolutionEdit());
    getUIGroupProblemClosureInfo().getTextLogResolution().setEditAllowed(true);
    resolutionIsEdittable_ = true;
  }
  else
  {
    if (pTicket_.getResolutionView() != null)
    {
      // if not primary - get field content (text) from view area only
      getUIGroupProblemClosureInfo().setResolution(pTicket_.getResolutionView());
      getUIGroupProblemClosureInfo().getTextLogResolution().setEditAllowed(false);
      resolutionIsEdittable_ = false;
    }
    else
    {
      getUIGroupProblemClosureInfo().getTextLogResolution().setEditAllowed(false);
      resolutionIsEdittable_ = false;
    }
  }

  // set dimensions so that textLog does not get to big or to small
  getUIGroupProblemClosureInfo().getTextLogResolution().setMinimumSize(getUIGroupProblemClosureInfo().getTextLogResolution().getPreferredSize());

  if (pTicket_.getRootCauseEdit() != null)
  {
    getUIGroupProblemClosureInfo().setRootCause(pTicket_.getRootCauseEdit());
    getUIGroupProblemClosureInfo().getTextLogRootCause().setEditAllowed(true);
    rootCauseIsEdittable_ = true;
  }
  else
  {
    if (pTicket_.getRootCauseView() != null)
    {
    // if not primary - get field content (text) from view area only
      getUIGroupProblemClosureInfo().setRootCause(pTicket_.getRootCauseView());
      // make text not editable - get all text lines and set editable to false
      getUIGroupProblemClosureInfo().getTextLogRootCause().setEditAllowed(false);
      rootCauseIsEdittable_ = false;
    }
    else
    {
      getUIGroupProblemClosureInfo().getTextLogRootCause().setEditAllowed(false);
      rootCauseIsEdittable_ = false;
    }
  }

  // set dimensions so that textLog does not get to big or to small
  getUIGroupProblemClosureInfo().getTextLogRootCause().setMinimumSize(getUIGroupProblemClosureInfo().getTextLogRootCause().getPreferredSize());



  if (pTicket_.getActionsRequiredEdit() != null)
  {
    getUIGroupProblemClosureInfo().setActionsRequired(pTicket_.getActionsRequiredEdit());
    getUIGroupProblemClosureInfo().getTextLogActionsRequired().setEditAllowed(true);
    actionsRequiredIsEdittable_ = true;
  }
  else
  {
    if (pTicket_.getActionsRequiredView() != null)
    {
      // if not primary - get field content (text) from view area only
      getUIGroupProblemClosureInfo().setActionsRequired(pTicket_.getActionsRequiredView());
      // make text not editable - get all text lines and set editable to false
      getUIGroupProblemClosureInfo().getTextLogActionsRequired().setEditAllowed(false);
      actionsRequiredIsEdittable_ = false;
    }
    else
    {
      getUIGroupProblemClosureInfo().getTextLogActionsRequired().setEditAllowed(false);
      actionsRequiredIsEdittable_ = false;
    }
  }

  // set dimensions so that textLog does not get to big or to small
  getUIGroupProblemClosureInfo().getTextLogActionsRequired().setMinimumSize(getUIGroupProblemClosureInfo().getTextLogActionsRequired().getPreferredSize());

  if (pTicket_.getActionsCompleted())
  {
    getUIGroupProblemClosureInfo().setActionsCompleted(true);
  }
  else
  {
    getUIGroupProblemClosureInfo().setActionsCompleted(false);
  }

  if (pTicket_.getDataUpdated())
  {
    getUIGroupProblemClosureInfo().setDataUpdated(true);
  }
  else
  {
    getUIGroupProblemClosureInfo().setDataUpdated(false);
  }

  // A null effort leaves the value already shown unchanged.
  if (pTicket_.getEffort() != null)
  {
    getUIGroupProblemClosureInfo().setEffort(pTicket_.getEffort());
  }

  // Update the action buttons as necessary
  updateActions();
}
protected void updateActions() {
}
/**
 * UINotebookPageProblemPropertiesClosure constructor comment.
 * @param notebook com.syrerio.tbsm.ui.prop.UINotebook
 * @param className java.lang.String
 * @param title java.lang.String
 * @param helpCId java.lang.String
 * @param imageName java.lang.String
 * @param shortTitle java.lang.String
 */
public UINotebookPageProblemPropertiesClosure(UINotebook notebook, String tabText, String title, String subTitle, String description, String iconName) {
    super(notebook, tabText, title, subTitle, description, iconName);

    initialize();
}
public void disableClosureFields()
{
  // This forwards to the closure group. setEnabled(false) also ends up here.
  getUIGroupProblemClosureInfo().disableFields();
}
public void enableClosureFields()
{
  getUIGroupProblemClosureInfo().enableFields();
}
/**
 * Returns the actions required text; when not editable, only the text added after the original view text.
 */
public String getActionsRequired()
{
  // When the field is read-only, only text typed after the original view text is returned. For
  // example, view "abc" and field "abc def" give " def". The result is "" when the field is not
  // longer than the view text or does not contain it.
  String returnString = "";
  // The read-only flags start true and only setProblemTicket sets them false, after it has stored
  // pTicket_, so the else branch always has a ticket to read.
  if (actionsRequiredIsEdittable_)
  {
    returnString = getUIGroupProblemClosureInfo().getTextLogActionsRequired().getText();
  }
  else
  {
    if (!actionsRequiredIsEdittable_)
    {
      String ar = pTicket_.getActionsRequiredView();
      String field = getUIGroupProblemClosureInfo().getTextLogActionsRequired().getText();
      int temp = -1;

      if (field != null)
      {
        // if initial text has not changed, do nothing else display new text
        if (ar == null) ar = "";
        if (field.length() > ar.length())
        {
          // The first occurrence of the view text counts, so it has to appear somewhere in the
          // field, not only at the start.
          int gotit = field.indexOf(ar);
          if (gotit != -1)
          {
            temp = gotit + ar.length();
            returnString = field.substring(temp);
          }
        }
      }
    }
  }
  return returnString;
}
/**
 * Return the UIGroupProblemClosureInfo property value.
 * @return com.syrerio.tbsm.ui.problem.UIGroupProblemClosureInfo
 */
public UIGroupProblemClosureInfo getGroupProblemClosureInfo() {
	return getUIGroupProblemClosureInfo();
}
/**
 * Same rule as getActionsRequired: editable gives the whole text; read-only gives only the part
 * after the resolution view text, or "" if nothing longer follows it.
 */
public String getResolution()
{
  String returnString = "";
  if (resolutionIsEdittable_)
  {
    returnString = getUIGroupProblemClosureInfo().getTextLogResolution().getText();
  }
  else
  {
    String res = pTicket_.getResolutionView();
    String field = getUIGroupProblemClosureInfo().getTextLogResolution().getText();
    int temp = -1;

    if (field != null)
    {
      if (res == null) res = "";
      // if initial text has not changed, do nothing
      // else display new text
      if (field.length() > res.length())
      {
        int gotit = field.indexOf(res);
        if (gotit != -1)
        {
          temp = gotit + res.length();
          returnString = field.substring(temp);
        }
      }
    }
  }
  return returnString;
}
/**
 * Same rule as getActionsRequired, using the root cause view text as the prefix to strip.
 */
public String getRootCause()
{
  String returnString = "";

  if (rootCauseIsEdittable_)
  {
    returnString = getUIGroupProblemClosureInfo().getTextLogRootCause().getText();
  }
  else
  {
    String rootCause = pTicket_.getRootCauseView();
    String field = getUIGroupProblemClosureInfo().getTextLogRootCause().getText();
    int temp = -1;

    if (field != null)
    {
      if (rootCause == null) rootCause = "";
      // if initial text has not changed, do nothing
      // else display new text
      if (field.length() > rootCause.length())
      {
        int gotit = field.indexOf(rootCause);
        if (gotit != -1)
        {
          temp = gotit + rootCause.length();
          returnString = field.substring(temp);
        }
      }
    }
  }
  return returnString;
}
/**
 * Return the UIGroupProblemClosureInfo property value.
 * @return com.syrerio.tbsm.ui.problem.UIGroupProblemClosureInfo
 */
private UIGroupProblemClosureInfo getUIGroupProblemClosureInfo() {
	if (ivjUIGroupProblemClosureInfo == null) {
		try {
			ivjUIGroupProblemClosureInfo = new UIGroupProblemClosureInfo();
			ivjUIGroupProblemClosureInfo.setName("UIGroupProblemClosureInfo");
		} catch (java.lang.Throwable ivjExc) {
			handleException(ivjExc);
		}
	}
	return ivjUIGroupProblemClosureInfo;
}
/**
 * initData method comment.
 */
public void initData()
{
    // The page registers as a listener before refresh(), so its propertyChange forwards every
    // later change in the closure group.
    getUIGroupProblemClosureInfo().getPropertyChangeSupport().addPropertyChangeListener(this);  
    refresh();
}
/**
 * isDataChanged method comment.
 */
protected boolean isDataChanged() {
    // Always false, so this page never reports changed data on its own.
    return false;
}
/**
 * saveData method comment.
 */
protected boolean saveData() {

    // The page reports success whatever super.saveData() does.
    boolean bReturn = true;

    super.saveData();

    return bReturn;
}
/**
 * getPropertyChangeSupport method comment.
 */
protected PropertyChangeSupport getPropertyChangeSupport() {

  // Created on first use, with this page as the event source. The forwarding in propertyChange and
  // in TextChangedListener goes through this one instance.
  if (propertyChangeSupport_ == null)
  {
    propertyChangeSupport_ = new SwingPropertyChangeSupport(this);
  }
  
  return propertyChangeSupport_;
}
/**
 * UINotebookPageProblemPropertiesClosure constructor comment.
 * @param notebook com.syrerio.tbsm.ui.prop.UINotebook
 * @param className java.lang.String
 * @param title java.lang.String
 * @param helpCId java.lang.String
 * @param imageName java.lang.String
 * @param shortTitle java.lang.String
 */
public UINotebookPageProblemPropertiesClosure(UINotebook notebook, String tabText, String title, String subTitle, String description, String iconName, TMResource resource, TMProblemTicket pTicket, ComboBoxGroup pcbg, Hashtable cBoxTable) {
    super(notebook, tabText, title, subTitle, description, iconName);

    // The fields are assigned before initialize(), because initialize() runs initData() and then
    // refresh(), which write into cBoxMapTable_.
    resource_ = resource;
    pTicket_ = pTicket;
    cBoxGroup_ = pcbg;
    cBoxMapTable_ = cBoxTable;

    initialize();
}
/**
 * UINotebookPageProblemPropertiesClosure constructor comment.
 * @param notebook com.syrerio.tbsm.ui.prop.UINotebook
 * @param className java.lang.String
 * @param title java.lang.String
 * @param helpCId java.lang.String
 * @param imageName java.lang.String
 * @param shortTitle java.lang.String
 */
public UINotebookPageProblemPropertiesClosure(UINotebook notebook, String tabText, String title, String subTitle, String description, String iconName, TMResource resource, String ticketId, ComboBoxGroup pcbg, Hashtable cBoxTable) {
    super(notebook, tabText, title, subTitle, description, iconName);

    // This one stores only the ticket ID and leaves pTicket_ null until setProblemTicket is
    // called.
    resource_ = resource;
    ticketID_ = ticketId;
    cBoxGroup_ = pcbg;
    cBoxMapTable_ = cBoxTable;

    initialize();
}
/**
 * setEnabled- used to set disable enable groups of components
 * @param aBoolean - true or false
 */
public void setEnabled(boolean aBoolean)
{
    if (aBoolean)
    {
      enableClosureFields();
    }
    else
    {
      disableClosureFields();
    }

}

    /**
     * inner class to handle document text changed 
     */
    class TextChangedListener implements DocumentListener
    {
      /**
      * Gives notification that there was an attribute or set of attributes changed.
     *
     * @param e
      */
      public void changedUpdate(DocumentEvent e)
      {
        getPropertyChangeSupport().firePropertyChange("ProblemPropertyChanged", false, true);
      }
      /**
      * Gives notification that a portion of the document has been inserted.
     *
     * @param e
      */
      public void insertUpdate(DocumentEvent e)
      {
        getPropertyChangeSupport().firePropertyChange("ProblemPropertyChanged", false, true);
      }

      /**
      * Gives notification that a portion of the document has been removed.
     *
     * @param e
      */
      public void removeUpdate(DocumentEvent e)
      {
        getPropertyChangeSupport().firePropertyChange("ProblemPropertyChanged", false, true);
      }
    }
}
