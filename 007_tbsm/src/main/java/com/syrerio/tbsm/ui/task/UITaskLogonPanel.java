package com.syrerio.tbsm.ui.task;

import com.ibm.logging.IGate;
import com.syrerio.pfdk.uil.util.UilGridBagHelper;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMOperationalTask;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.external.PsInfoContribution;
import com.syrerio.tbsm.ui.external.PsMenuContribution;
import com.syrerio.tbsm.ui.external.PsStatusContribution;
import com.syrerio.tbsm.ui.external.PsTaskButtonContribution;
import com.syrerio.tbsm.ui.external.PsTitleContribution;
import com.syrerio.tbsm.ui.external.PsToolbarContribution;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UIGuiGridSpacer;
import com.syrerio.tbsm.ui.util.UIGuiScaledImage;
import com.syrerio.tbsm.ui.util.UIImageLoader;
import com.syrerio.tbsm.ui.util.UILabeledPasswordField;
import com.syrerio.tbsm.ui.util.UILabeledRestrictedTextField;
import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;
import com.syrerio.tbsm.ui.wam.IPsFrameServices;

import java.awt.Dimension;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

/**
 * Panel prompting for the user id and password used to run an operational task.
 */
public class UITaskLogonPanel extends JPanel
                              implements IPsUIContext,
																			MessageConstants,
																			TMConstants,
                                      ActionListener
{
	  private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Example Vendor\n5724-C51\n" +
                                    "(C) Copyright by Example Vendor. 2001, 2003.  All rights reserved.\n\n" +
                                    "US Government Users Restricted Rights - Use, duplication, or\n" +
                                    "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";
    private static final String CLASS_NAME = UITaskLogonPanel.class.getName();

    private UIGuiScaledImage fScaledImage = null;
    private Dimension fImageDefaultSize = new Dimension(0, 0);
    private DocumentListener fDocumentListener = null;

    private UILabeledTitlePanel fLabeledTitlePanel = null;
    private UILabeledPasswordField fPasswordField = null;
    private UILabeledRestrictedTextField fTextFieldName = null;

    private UIButton fButtonCancel = null;
    private UIButton fButtonOK = null;
    private UIButtonPanel fButtonPanel = null;

    private TMOperationalTask fTask = null;
    private boolean fPressedOK = false;

    private PsHelpContribution fHelpContribution = null;
    private PsTitleContribution fTitleContribution = null;
    private IPsFrameServices fFrameManager = null;

  /**
   * The task must be set before initData(), which copies its user id into the name field.
   */
  public UITaskLogonPanel (IPsFrameServices manager, TMOperationalTask task)
  {
    super();
    fFrameManager = manager;
    setTask (task);
    initialize ();
    initData ();
  }
	/**
	 * Returns the help contribution for the controlled panel.
	 * @return the help contribution
	 */
	public PsHelpContribution getHelpContribution ()
	{
	// Built once and cached. The id is derived from the fully qualified class name.
	if (fHelpContribution == null)
	{
	  String id = "tbs_dlg_" + CLASS_NAME;
	  fHelpContribution = new PsHelpContribution (id);
	}
	return fHelpContribution;
	}

	/**
	 * Returns the menu contribution of the controlled panel. By default this 
	 * is a no menu contribution. Subclasses should override this method in
	 * order to provide their own menu contribution.
	 * @return the menu contribution
	 */
	public PsMenuContribution getMenuContribution ()
	{
	return null;
	}

	/**
	 * Returns the toolbar contribution of the controlled panel.
	 * By default this is a no toolbar contribution.
	 * Subclasses should override this method to provide their own contribution.
	 * @return the toolbar contribution to add.
	 */
	public PsToolbarContribution getToolbarContribution ()
	{
	return null;
	}

	/**
	 * Returns the panel as a JComponent. This default implementation is a helper
	 * to return the this as a component. By default this returns <CODE>this</CODE>.
	 * subclasses should override to provide their own view of the component.
	 */
	public JComponent getJComponent ()
	{
	return this;
	}

	/**
	 * Returns the status contribution of the controlled panel.
	 * @return the curent status contribution
	 */
	public PsStatusContribution getStatusContribution ()
	{
	return null;
	}

	/**
	 * Returns the task button contribution of the controlled panel.
	 * @return the task button contribution
	 */
	public PsTaskButtonContribution getTaskButtonContribution ()
	{
	return null;
	}

	/**
	 * Returns the title contribution of the controlled panel.
	 * @return the current title contribution
	 */
	public PsTitleContribution getTitleContribution ()
	{
	// Cached on first use, so a later setTask() does not change the title. getIdentifier() depends
	// on this text too.
	if (fTitleContribution == null)
	{
	  String title = getTitleText ();
	  fTitleContribution = new PsTitleContribution (title);
	}
	return fTitleContribution;
	}

	/**
	 * Returns true if the content of this panel is providing it's own 
	 * scrolling, false otherwise. This panel returns true.
	 * @return true if the contents manages it's own scrolling.
	 */
	public boolean isSelfScrolling()
	{
	return true;
	}

	/**
	 * The notification method used to signal the PsWindowManager if this
	 * panel which is hosting this panel can be closed. Implementors should
	 * throw a PsCloseVetoException only if in fact it is not possible to close
	 * the view model that this block is editing. This block does not track
	 * modification state and is never "dirty". Hence it can always be closed.
	 * @exception PsCloseVetoException
	 */
	public void notifyClosing ()
		throws PsCloseVetoException
	{
	}

	/**
	 * A notification that the view model that this block is editing has
	 * been closed. For now we just null out references to aid in gc.
	 * Use this method to clean up resources used by the panel.
	 */
	public void notifyClosed ()
	{
	// This must come before fDocumentListener is cleared. getDocumentListener() has to return the
	// same instance that was added, otherwise a fresh listener would be created and nothing would
	// be removed.
	getPasswordField().getPasswordField().getDocument().removeDocumentListener (getDocumentListener ());
	getTextFieldName().getTextField().getDocument().removeDocumentListener (getDocumentListener ());
	getButtonCancel().removeActionListener (this);
	getButtonOK().removeActionListener (this);
  fDocumentListener = null;
	this.removeAll();
	}

	/**
	 * Returns the info contribution of this panel.
	 * Subclasses should overide this method to supply thier own info contribution.
	 * @return the info contribution of this panel.
	 */
	public PsInfoContribution getInfoContribution ()
	{
	return null;
	}

	/**
	 * Provides the ability to control which button in this UI is the default button.
	 * @return the default button for this UI.
	 */
	public JButton getDefaultButton ()
	{
	return this.getButtonOK();
	}

	/**
	 * Returns the first focusable component in this block.
	 * Subclasses should override this method in order to provide more sophisticated
	 * focus traversal policies.
	 * @return the first focusable component in this block.
	 */
	public JComponent getFirstFocusableComponent ()
	{
	return this.getTextFieldName();
	}

    public void actionPerformed (ActionEvent event)
    {
      String actionCommand = event.getActionCommand();
      // The trace message is built only when tracing is on. This casts the logger to IGate.
      if (((IGate) Loggers.Trace).isLogging())
      {
        Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME, "actionPerformed", "actionCommand: " + actionCommand);
      }

      // These commands match the ones set in getButtonOK() and getButtonCancel(). Any other
      // command is ignored.
      if (actionCommand.equals("s100"))
      {
        doOK ();
      }
      else if (actionCommand.equals("s102"))
      {
        doCancel ();
      }
    }


    public TMOperationalTask getTask ()
    {return fTask;}
    public void setTask (TMOperationalTask task)
    {fTask = task;}


	public void closeWindow()
	{
		if (((IGate) Loggers.Trace).isLogging())
		{
      Loggers.Trace.entry(263296L, CLASS_NAME, "closeWindow()");
		}

    // Without a frame manager nothing is closed and the panel stays up.
    if (fFrameManager != null)
    {
      fFrameManager.uiCloseRequestedByUser (this);
    }

		if (((IGate) Loggers.Trace).isLogging())
		{
      Loggers.Trace.exit(263424L, CLASS_NAME, "closeWindow()");
		}
	}


  /**
   * True only after doOK(). initData() resets it, so callers can tell OK from Cancel or any other
   * close.
   */
  public boolean pressedOK ()
  {return fPressedOK;}


	protected void doCancel ()
	{
		if (((IGate) Loggers.Trace).isLogging())
		{
      Loggers.Trace.entry(TMConstants.RAS_DEBUG1, CLASS_NAME, "doCancel");
		}

    closeWindow();
	}


	protected void doOK ()
	{
		if (((IGate) Loggers.Trace).isLogging())
		{
      Loggers.Trace.entry(TMConstants.RAS_DEBUG1, CLASS_NAME, "doOK");
		}

    // Disabled first so that no further OK action can fire. Only a later text edit re-enables it
    // through updateActions().
    getButtonOK().setEnabled (false);

    //Update the task
    if (getTask() != null)
    {
      // The user id is stored trimmed. The password is stored exactly as typed, and only the
      // enable check trims it.
      getTask().setUserid (getTextFieldName().getText().trim());

      String tmpPassword = new String (getPasswordField().getPasswordField().getPassword());
      getTask().setPassword (tmpPassword);
    }
    
    // Set before closeWindow() so that code reacting to the close already sees the OK result.
    fPressedOK = true;
    closeWindow();
	}

	private UIButton getButtonCancel ()
	{
    if (fButtonCancel == null)
    {
      fButtonCancel = new UIButton();
      fButtonCancel.setName ("ButtonCancel");
      fButtonCancel.setText (TMServices.getTextBundle().getText("s102"));
      fButtonCancel.setActionCommand ("s102");
      fButtonCancel.setCustomizable (false);
    }
		return fButtonCancel;
	}


	private UIButton getButtonOK ()
	{
    if (fButtonOK == null)
    {
      fButtonOK = new UIButton();
      fButtonOK.setName ("ButtonOK");
      fButtonOK.setText (TMServices.getTextBundle().getText("s100"));
      fButtonOK.setActionCommand ("s100");
      fButtonOK.setCustomizable (false);
    }
		return fButtonOK;
	}


  /**
   * One listener instance is shared by both fields and cached, so any edit re-checks the OK
   * button. notifyClosed() can remove it by the same reference.
   */
  private DocumentListener getDocumentListener ()
  {
    if (fDocumentListener == null)
    {
      fDocumentListener = new DocumentListener ()
      {
        public void insertUpdate (DocumentEvent e)
        {
          if (((IGate) Loggers.Trace).isLogging())
          {
            Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, "insertUpdate", "DocumentEvent: "+e.toString());
          }
          updateActions();
        }

        public void removeUpdate (DocumentEvent e)
        {
          if (((IGate) Loggers.Trace).isLogging())
          {
            Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, "removeUpdate", "DocumentEvent: "+e.toString());
          }
          updateActions();
        }

        public void changedUpdate (DocumentEvent e)
        {
          if (((IGate) Loggers.Trace).isLogging())
          {
            Loggers.Trace.text(TMConstants.RAS_DEBUG3, CLASS_NAME, "changeUpdate", "DocumentEvent: "+e.toString());
          }
          updateActions();
        }
      };
    }
    return fDocumentListener;
  }


	private UILabeledPasswordField getPasswordField ()
	{
    if (fPasswordField == null)
    {
      fPasswordField = new UILabeledPasswordField();
      fPasswordField.setName ("PasswordField");
      fPasswordField.setLabelText (TMServices.getTextBundle().getText("s828"));
      fPasswordField.setRequired (true);
      fPasswordField.setCustomizable (false);
    }
		return fPasswordField;
	}


	public Dimension getPreferredSize ()
	{
		Dimension answer = null;

    // Get default.
    Dimension preferredSize = super.getPreferredSize();

    // Preferred width can't be less than the image width plus the title panel width.
    Dimension imageSize = getUIGuiScaledImage().getPreferredSize();
    // The width is never smaller than the size recorded when the image was first loaded. For
    // example, an image 64 wide beside a title panel 300 wide gives a preferred width of 364.
    imageSize.width = Math.max (imageSize.width, fImageDefaultSize.width);
    imageSize.height = Math.max (imageSize.height, fImageDefaultSize.height);
    Dimension panelSize = getLabeledTitlePanel().getPreferredSize();
    // The height is kept from the layout's own preferred size. Only the width is widened.
    preferredSize = new Dimension (imageSize.width + panelSize.width,
                                   preferredSize.height);

    answer = preferredSize;
		return answer;
	}


	private UILabeledRestrictedTextField getTextFieldName ()
	{
    if (fTextFieldName == null)
    {
      fTextFieldName = new UILabeledRestrictedTextField();
      fTextFieldName.setName ("TextFieldName");
      fTextFieldName.setLabelText (TMServices.getTextBundle().getText("s829"));
      fTextFieldName.setRequired (true);
      fTextFieldName.setCustomizable (false);
    }
		return fTextFieldName;
	}


	private UIGuiScaledImage getUIGuiScaledImage ()
	{
    if (fScaledImage == null)
    {
      fScaledImage = new UIGuiScaledImage ();
      fScaledImage.setName ("UIGuiScaledImage");
			fScaledImage.setImage(UIImageLoader.getImageIcon("LockKey.gif"));
      // Recorded once, when the image is created, and used as a floor in getPreferredSize().
      fImageDefaultSize = fScaledImage.getPreferredSize();
    }
		return fScaledImage;
	}


	private UILabeledTitlePanel getLabeledTitlePanel ()
	{
    if (fLabeledTitlePanel == null)
    {
      fLabeledTitlePanel = new UILabeledTitlePanel();
      fLabeledTitlePanel.setName ("UILabeledTitlePanel");
      fLabeledTitlePanel.setTitle (getTitlePanelText());

      // Add items.
      UilGridBagHelper gbh = new UilGridBagHelper (fLabeledTitlePanel);
      gbh.setDefaultWeightx (1.0);
      gbh.setDefaultFill (2);
      gbh.setDefaultInsets (new Insets (4, 4, 4, 4));

      gbh.addItem (getTextFieldName());
			gbh.nextRow();
      gbh.addItem (getPasswordField());
    }
		return fLabeledTitlePanel;
	}


  private void initialize ()
	{
    this.setName ("UITaskLogonFrame");
    this.setLayout (new GridBagLayout());
	}


  /**
   * Initialize fields by putting their values into the UI elements.
   */
  protected void initData ()
  {
    // String fields.
    if (getTask() != null)
    {
      // A null user id is shown as an empty field.
      getTextFieldName().setText (getTask().getUserid()!=null?getTask().getUserid():"");
    }
    // The password always starts empty, so OK stays disabled until one is typed.
    getPasswordField().setText ("");

    // The listeners are added after the initial text is set, so filling the fields fires no
    // updateActions(). The call at the end does that once instead.
    getPasswordField().getPasswordField().getDocument().addDocumentListener (getDocumentListener());
    getTextFieldName().getTextField().getDocument().addDocumentListener (getDocumentListener());
    getButtonOK().addActionListener (this);
    getButtonCancel().addActionListener (this);

    // Add items.
    this.removeAll();

    UilGridBagHelper gbh = new UilGridBagHelper (this);
    gbh.setDefaultFill (3);

    gbh.addItem (getUIGuiScaledImage(), 1, 2, 1.0, 1.0);
    gbh.addItem (getLabeledTitlePanel(), 2, 1, 1.0, 1.0);
    gbh.nextRow();
    gbh.addItem (new UIGuiGridSpacer(), 1, 1, 1.0, 0.0);

    // Reset so that a rebuilt panel does not report an earlier OK.
    fPressedOK = false;
    updateActions();
  }


  private void updateActions ()
  {
    // OK is enabled only when both the name and the password are non-empty after trimming. For
    // example, a name of "  " disables it.
    boolean canDo = true;

    //Ensure that the name and password fields have values.
    String tmpPassword = new String (getPasswordField().getPasswordField().getPassword());
    tmpPassword = tmpPassword.trim();
    String tmpName = getTextFieldName().getText();
    tmpName = tmpName.trim();


    if ( ! (tmpName != null && tmpName.length() > 0))
    {
      canDo = false;
    }

    if ( ! (tmpPassword != null && tmpPassword.length() > 0))
    {
      canDo = false;
    }

    //If either string is empty, disable the ok button.
    getButtonOK().setEnabled (canDo);
  }


	/**
	 * Returns the title text for the sign-on type of the task.
	 * Subclasses should override this method to provide their own text.
	 * @return the title text.
	 */
	protected String getTitleText ()
	{
    String tmpTitle = "";
    // With no task, or a sign-on type other than "TME" or "390", the title is the empty string.
    String signonType = getTask()!=null?getTask().getSignonType():null;

    if ("TME".equals (signonType))
    {
      tmpTitle = TMServices.getTextBundle().getText("s852");
    }
    else if ("390".equals (signonType))
    {
      tmpTitle = TMServices.getTextBundle().getText("s850");
    }

    return tmpTitle;
	}


	/**
	 * Returns the text that describes the task for the title panel.
	 * Subclasses should override this method to provide their own text.
	 * @return the text that describes the task.
	 */
	protected String getTitlePanelText ()
	{
    String tmpTitle = "";
    String signonType = getTask()!=null?getTask().getSignonType():null;

    if ("TME".equals (signonType))
    {
      tmpTitle = TMServices.getTextBundle().getText("s853");
    }
    else if ("390".equals (signonType))
    {
      tmpTitle = TMServices.getTextBundle().getText("s851");
    }

    return tmpTitle;
	}


  public UIButtonPanel getUIButtonPanel ()
  {
    if (fButtonPanel == null)
    {
      fButtonPanel = new UIButtonPanel();
      fButtonPanel.setName ("ButtonPanel");
      // Each button is added under its component name, "ButtonOK" or "ButtonCancel".
      getUIButtonPanel().add (getButtonOK(), getButtonOK().getName());
      getUIButtonPanel().add (getButtonCancel(), getButtonCancel().getName());
    }
    return fButtonPanel;
  }


  /**
   * Returns a unique id for this panel which is used in various places in order
   * to associate this panel specifically with the id which is returned.
   * @return the unique identifier for this panel.
   */
  public String getIdentifier ()
  {
      // The identifier is the title text. Panels for tasks with the same sign-on type therefore
      // share an identifier, and the value is fixed once the title is cached.
      return getTitleContribution().getText();
  }

}
