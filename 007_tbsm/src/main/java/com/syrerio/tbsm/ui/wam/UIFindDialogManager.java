/*
 * Keeps a single non-modal find dialog in step with whichever UI context is active, and fills it
 * from the find options of the active topology or hyperbolic view. When any other kind of context
 * becomes active, the dialog is hidden. Each view's nested Options object records which option
 * keys the view has contributed, along with their states and values, and lazily builds one widget
 * per key from that data. Clicks on the dialog's buttons and edits in the find combo box set a
 * find mode on the active Options, call updateFromComponents to copy the widget state back into
 * its maps, and hand the Options to the view's processFind. The suppressComboBoxUpdates flag is
 * raised for the length of each such find, so that a combo box property change arriving mid-find
 * is ignored.
 */
package com.syrerio.tbsm.ui.wam;

import com.syrerio.tbsm.common.TMAssert;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.dialogs.UIFindDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.util.UIAlertComboBox;
import com.syrerio.tbsm.ui.util.UIButton;
import com.syrerio.tbsm.ui.util.UIButtonPanel;
import com.syrerio.tbsm.ui.util.UICheckBox;
import com.syrerio.tbsm.ui.util.UIFindComboBox;
import com.syrerio.tbsm.ui.util.UIFocusRequester;
import com.syrerio.tbsm.ui.util.UILabel;
import com.syrerio.tbsm.ui.util.UISpinButton;
import com.syrerio.tbsm.ui.view.UIHyperView;
import com.syrerio.tbsm.ui.view.UITopologyView;
import com.syrerio.tbsm.ui.view.UIView;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.border.EmptyBorder;

/**
 * Registers for context events so activeUI_ follows the frame, and acts as listener for its own
 * buttons, the find combo box and selected checkboxes; each handler identifies its source by
 * object identity against the cached widgets.
 */
public class UIFindDialogManager implements
IPsFrameServices.IUIContextListener, MessageConstants, ActionListener,
                                            ItemListener,PropertyChangeListener
{
    private final static String COPYRIGHT = "\n\n" +
        "Licensed Materials - Property of Example Co\n" +
        "5724-C51\n" +
        "(C) Copyright by Example Co 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Co\n\n";

    //Find modes passed to the view when processing a find
    public static final int MODE_ALL = 0;
    /**
     * The Find Next button picks MODE_NEXT when isFindNextAgain reports that any compared
     * criterion changed since the last find, and MODE_NEXT_AGAIN when none did.
     */
    public static final int MODE_NEXT = 1;
    public static final int MODE_NEXT_AGAIN = 2;
    /**
     * Sent by the Stop button, and as the first step of the Reset sequence.
     */
    public static final int MODE_STOP = 3;
    /**
     * Sent by Reset after stopping, and by itemStateChanged when a focus checkbox changes while a
     * repeat timer runs.
     */
    public static final int MODE_HOME = 4;
    /**
     * Final step of the Reset sequence, after MODE_HOME.
     */
    public static final int MODE_SHOW = 5;

    /**
     * Fetched from the work area manager's non-modal table after find_ is presented; null until
     * the first activateFind, and replaced whenever the old one reports it is closed.
     */
    private UIDialog dialog_ = null;
    /**
     * Panel whose content is swapped out on every activation for a freshly built layout of the
     * active view's options.
     */
    private UIFindDialog find_ = null;
    private IPsFrameServices frameManager_ = null;
    /**
     * Last context passed to contextActivated; contextRemoved clears it when that same context
     * goes away, and it may be null afterwards.
     */
    private IPsUIContext activeUI_ = null;

    /**
     * Created once, but getButtonPanel empties and refills it on each call so the Advanced/Basic
     * button matches the current mode.
     */
    private UIButtonPanel buttonPanel = null;

    /**
     * Lazily created by their getters, which add this manager as action listener only at creation,
     * so each click reaches actionPerformed once.
     */
    private com.syrerio.tbsm.ui.util.UIButton ivjCloseButton = null;
    private com.syrerio.tbsm.ui.util.UIButton ivjAdvancedButton = null;
    private com.syrerio.tbsm.ui.util.UIButton ivjBasicButton = null;
    private com.syrerio.tbsm.ui.util.UIButton ivjFindAllButton = null;
    private com.syrerio.tbsm.ui.util.UIButton ivjFindNextButton = null;

    private UIButton ivjStopButton = null;
    private UIButton ivjResetButton = null;

    /**
     * Toggled by both the Advanced and Basic buttons; read through isAdvanced by getFindContent,
     * getButtonPanel and Options.isAdvanced.
     */
    private boolean showAdvanced_ = false;
    /**
     * Becomes true once dialog_ has been presented, and guards deactivateFind and contextActivated
     * so neither touches dialog_ while it is still null.
     */
    private boolean overviewPresented_ = false;
    private boolean ignorePreference_ = false;
    private boolean overviewPreference_ = false;
    private boolean overviewActionState_ = false;
    private boolean ignoreContextEvent_ = false;

    /**
     * Added contexts minus removed ones; when it drops back to zero the find dialog is hidden.
     */
    private int activeContexts_ = 0;

    /**
     * Raised around every find that a handler issues, so propertyChange ignores combo box events
     * that arrive during it instead of starting a nested find.
     */
    private boolean suppressComboBoxUpdates = false;
    /**
     * Both arguments are asserted non-null before use; registering with the frame manager is what
     * makes the context callbacks below arrive.
     */
    public UIFindDialogManager(UIFindDialog find, IPsFrameServices frameManager)
    {
        TMAssert.notNull(find, "Find is null");
        TMAssert.notNull(frameManager, "Frame manager is null");
        frameManager_ = frameManager;
        frameManager_.addUIContextListener(this);
        find_ = find;
    }

    /**
     * Chooses the Options by the active view's type, casting its view pane to the matching view
     * class. A null context, a non-UIView context or any other view type hides the dialog instead.
     */
    public void updateFindForActiveUIContext()
    {
        //4: topology view
        if(activeUI_ instanceof UIView &&
           ((UIView)activeUI_).getViewType() == TMConstants.VIEWTYPE_TOPOLOGY)
        {
            activateFind(((UITopologyView) ((UIView) activeUI_).getViewPane()).getFindOptions(), activeUI_);
        }
        //3: hyperbolic tree view
        else if(activeUI_ instanceof UIView &&
           ((UIView)activeUI_).getViewType() == TMConstants.VIEWTYPE_HYPER)
        {
            activateFind(((UIHyperView) ((UIView) activeUI_).getViewPane()).getFindOptions(), activeUI_);
        }

        else
        {
            deactivateFind();
        }
    }

    /**
     * Refreshes the title, swaps find_'s content for a layout built from opts, and selects the
     * find text. If no usable dialog exists, it creates one and wires up listeners on it. It then
     * resizes the window to fit and shows it if it is hidden.
     */
    public void activateFind(final Options opts, IPsUIContext context)
    {
        updateTitle();
        // Clearing first keeps widgets from the previously active view's options out of the
        // rebuilt content.
        find_.removeContent();

        find_.setContent(getFindContent(opts));

        opts.selectFindText();

        // Listeners are attached only to a freshly presented dialog, so each dialog gets exactly
        // one key listener and one window listener from here.
        if(dialog_==null || dialog_.isClosed())
        {
            // Closing find_ first clears any earlier presentation before it is presented again as
            // non-modal.
            TMServices.getServices().getWorkAreaManager().close(find_);
            TMServices.getServices().getWorkAreaManager().presentNonModal(find_) ;
            // The dialog is found by find_'s identifier in the table that presentNonModal fills;
            // the cast requires that entry to be a UIDialog.
            dialog_ = (UIDialog)(PsWorkAreaManager.getNonModalDialogTable().get(find_.getIdentifier()));

            dialog_.addKeyListener(new KeyAdapter()
                             {
                                 public void keyReleased(KeyEvent event)
                                 {
                                     // Escape and F3 are routed through the Close button's click,
                                     // so they reach actionPerformed and deactivateFind exactly as
                                     // a mouse click would.
                                     if(event.getKeyCode() == KeyEvent.VK_ESCAPE ||
                                        event.getKeyCode() == KeyEvent.VK_F3)
                                     {
                                         getCloseButton().doClick();
                                     }
                                 }
                             });

            dialog_.addWindowListener(new WindowAdapter()
                             {
                                //Select the find text each time the dialog is activated
                                 public void windowActivated(WindowEvent event)
                                 {
                                     // Reads the Options of whichever view is active when the
                                     // window activates, not the opts captured here, because this
                                     // listener outlives this call.
                                     getActiveUIFindOptions().selectFindText();
                                 }
                             });


            // From here on dialog_ is non-null, which deactivateFind and contextActivated rely on.
            overviewPresented_ = true;

            dialog_.pack();
            // Queued on the event thread, so it runs after this method has packed and shown the
            // dialog; only then can the combo box take focus.
            SwingUtilities.invokeLater(new Runnable()
                                      {
                                          public void run()
                                          {
                                              ((UIFindComboBox)opts.getComponent(opts.FIND)).getComboBox().getEditor().selectAll();
                                              UIFocusRequester.setFocus(((UIFindComboBox)opts.getComponent(opts.FIND)).getComboBox());
                                          }
                                      });

        }
        //Size the dialog to the find content's preferred height plus the button panel
        Window window = SwingUtilities.windowForComponent(find_);
        // The width follows the window's preferred width, and the height is find_'s preferred
        // height plus the button panel's: for example 120 plus 35 gives a 155-pixel-high dialog.
        if(window != null && window instanceof JDialog)
        {
            Dimension find_pref_dim = ((JDialog)window).getPreferredSize();
            Dimension topology_pref_dim = find_.getPreferredSize();
            Dimension new_dim = new Dimension((int)find_pref_dim.getWidth(), (int)(topology_pref_dim.getHeight() + ((JComponent)getButtonPanel()).getPreferredSize().getHeight()));
            ((JDialog)window).setSize(new_dim);
        }

        // The dialog is shown only when hidden, so activating again while it is visible just
        // refreshes its content.
        if(!dialog_.isShowing())
            dialog_.show();
    }

    /**
     * Does nothing until the dialog has been presented once. After that it empties find_, closes
     * any open help and hides the dialog rather than closing it, so activateFind can show it
     * again.
     */
    public void deactivateFind()
    {
        if(overviewPresented_)
        {
            find_.removeContent();
            if(dialog_.getHelpAreaManager() != null)
                dialog_.getHelpAreaManager().closeHelp();
            dialog_.hide();
        }
    }

    /**
     * Returns null when no topology or hyperbolic view is active, including when activeUI_ is
     * null; the event handlers below use the result without a null check.
     */
    public Options getActiveUIFindOptions()
    {
        Options opts = null;

        if(activeUI_ instanceof UIView &&
           ((UIView)activeUI_).getViewType() == TMConstants.VIEWTYPE_TOPOLOGY)
            opts = ((UITopologyView) ((UIView) activeUI_).getViewPane()).getFindOptions();
        else if(activeUI_ instanceof UIView &&
           ((UIView)activeUI_).getViewType() == TMConstants.VIEWTYPE_HYPER)
            opts = ((UIHyperView) ((UIView) activeUI_).getViewPane()).getFindOptions();

        return opts;
    }

    /**
     * Dispatches to the active view's processFind by view type; if the active context is no longer
     * one of the two supported views, the dialog is hidden instead.
     */
    public void processFindForActiveUIContext(Options opts)
    {
        if(activeUI_ instanceof UIView &&
           ((UIView)activeUI_).getViewType() == TMConstants.VIEWTYPE_TOPOLOGY)
            ((UITopologyView) ((UIView) activeUI_).getViewPane()).processFind(opts);
        else if(activeUI_ instanceof UIView &&
           ((UIView)activeUI_).getViewType() == TMConstants.VIEWTYPE_HYPER)
            ((UIHyperView) ((UIView) activeUI_).getViewPane()).processFind(opts);
        else
            deactivateFind();
    }

    /**
     * Builds the find row, then a checkbox row for any contributed basic options, then, in
     * advanced mode, the advanced block, with the button panel at the bottom. Widgets come from
     * opts' caches, so a rebuild reuses the same component instances.
     */
    public JPanel getFindContent(Options opts)
    {
	//Establish listeners
	if(!opts.listenersEstablished())
	{
	    // The widgets are cached in Options across rebuilds, so registering listeners more than
	    // once would deliver every item event several times; the flag limits this to one
	    // registration per Options.
	    addComponentListeners(opts);
	}


        JPanel result = new JPanel(new BorderLayout());

        JPanel basic = new JPanel(new BorderLayout());
        JPanel basicLine1 = new JPanel(new BorderLayout());
        JPanel basicLine2 = new JPanel(new BorderLayout());

        UIFindComboBox find = ((UIFindComboBox)opts.getComponent(opts.FIND));

        // Removing before adding keeps exactly one registration of this manager, even though this
        // method runs on every activation.
        find.removePropertyChangeListener(this);
        find.addPropertyChangeListener(this);

        basicLine2.add(new com.syrerio.pfdk.uil.util.UilLabelledComponent(opts.getComponentLabel(opts.FIND).getText(), find), BorderLayout.CENTER);

        basicLine1.add(basicLine2, BorderLayout.NORTH);

        // The checkbox row is added only when at least one of these five keys is contributed, and
        // within it each checkbox appears only if its own key is.
        if(opts.isContributed(opts.CASE_SENSITIVE) ||
           opts.isContributed(opts.INVERT) ||
           opts.isContributed(opts.BACKWARDS) ||
           opts.isContributed(opts.WRAP) ||
           opts.isContributed(opts.INTERACTIVE))
        {
            Box box = new Box(BoxLayout.X_AXIS);
            JPanel interactNorth = new JPanel(new BorderLayout());

            if(opts.isContributed(opts.CASE_SENSITIVE))
            {
                box.add(opts.getComponent(opts.CASE_SENSITIVE));
            }
            if(opts.isContributed(opts.INVERT))
            {
                box.add(opts.getComponent(opts.INVERT));
            }
            if(opts.isContributed(opts.BACKWARDS))
            {
                box.add(opts.getComponent(opts.BACKWARDS));
            }
            if(opts.isContributed(opts.WRAP))
            {
                box.add(opts.getComponent(opts.WRAP));
            }
            if(opts.isContributed(opts.INTERACTIVE))
            {
                box.add(opts.getComponent(opts.INTERACTIVE));
            }
            interactNorth.add(box, BorderLayout.CENTER);
            basicLine1.add(interactNorth, BorderLayout.CENTER);
        }

        basic.add(basicLine1, BorderLayout.NORTH);

        //advanced
        if(isAdvanced())
        {
            // Only in advanced mode; each advanced row appears only when at least one of the keys
            // in its group is contributed.
            JPanel advanced_line_1 = new JPanel(new BorderLayout());
            //Leave a small amount of padding on the top and left sides
            advanced_line_1.setBorder(new EmptyBorder(5, 5, 0, 0));

            Box ad_box = new Box(BoxLayout.Y_AXIS);

            if(!opts.isContributed(opts.SCOPE_VIEW) &&
               !opts.isContributed(opts.SCOPE_VISIBLE) &&
               opts.isContributed(opts.SCOPE_GLOBAL))
            {
            }

            // All three search keys map to one shared combo box in Options.getComponent, so asking
            // for SEARCH_NODE returns it even when only links or both were contributed.
            if(opts.isContributed(opts.SEARCH_NODE) ||
               opts.isContributed(opts.SEARCH_LINK) ||
               opts.isContributed(opts.SEARCH_BOTH))
            {
                JPanel search = new JPanel(new FlowLayout(FlowLayout.LEADING));
                search.add(opts.getComponentLabel("SEARCH"));
                search.add(opts.getComponent(opts.SEARCH_NODE));
                ad_box.add(search);
            }

	    if(opts.isContributed(opts.ALERT_FILTER_RED) ||
               opts.isContributed(opts.ALERT_FILTER_YELLOW) ||
               opts.isContributed(opts.ALERT_FILTER_GREEN))
            {
                JPanel filter = new JPanel(new FlowLayout(FlowLayout.LEADING));
                filter.add(opts.getComponentLabel("FILTER"));
                // The three filter keys share one alert combo box; it is removed and re-added as
                // an action listener to keep a single registration across rebuilds.
                filter.add(opts.getComponent(opts.ALERT_FILTER_GREEN));

                ((UIAlertComboBox)opts.getComponent(opts.ALERT_FILTER_GREEN)).removeActionListener(this);
                ((UIAlertComboBox)opts.getComponent(opts.ALERT_FILTER_GREEN)).addActionListener(this);
                ad_box.add(filter);
            }


            if(opts.isContributed(opts.SELECT_CLICK) ||
               opts.isContributed(opts.SELECT_SPOTLIGHT) ||
               opts.isContributed(opts.SELECT_GHOSTING))
            {
                JPanel select = new JPanel(new FlowLayout(FlowLayout.LEADING));
                select.add(opts.getComponentLabel("SELECT"));
                // All three selection keys likewise share one combo box, whose items are the
                // labels of the contributed selection modes.
                select.add(opts.getComponent(opts.SELECT_CLICK));
                ad_box.add(select);
            }

            if(opts.isContributed(opts.FOCUS_CENTER) ||
               opts.isContributed(opts.FOCUS_ZOOM))
            {
                JPanel focus = new JPanel(new FlowLayout(FlowLayout.LEADING));
                if(opts.isContributed(opts.FOCUS_CENTER))
                    focus.add(opts.getComponent(opts.FOCUS_CENTER));
                if(opts.isContributed(opts.FOCUS_ZOOM))
                    focus.add(opts.getComponent(opts.FOCUS_ZOOM));
                ad_box.add(focus);
            }

            // The row reads as checkbox, spin button, then the spin button's label after it; the
            // spin button's initial value comes from the density option's Integer value.
            if(opts.isContributed(opts.FOCUS_ZOOM_DENSITY))
            {
                JPanel zoomTo = new JPanel(new FlowLayout(FlowLayout.LEADING));
                zoomTo.add(opts.getComponent(opts.FOCUS_ZOOM_DENSITY));
                zoomTo.add(opts.getComponent(opts.FOCUS_ZOOM_DENSITY_SPINBUTTON));
                zoomTo.add(opts.getComponentLabel(opts.FOCUS_ZOOM_DENSITY_SPINBUTTON));
                ad_box.add(zoomTo);
            }


            if(opts.isContributed(opts.REPEAT))
            {
                JPanel repeat = new JPanel(new FlowLayout(FlowLayout.LEADING));
                repeat.add(opts.getComponent(opts.REPEAT));
                repeat.add(opts.getComponent(opts.REPEAT_SPINBUTTON));
                repeat.add(opts.getComponentLabel(opts.REPEAT_SPINBUTTON));
                // Comes from the active view's Options through getStopButton, which is the same as
                // opts when content is built from updateFindForActiveUIContext.
                repeat.add(getStopButton());

                ad_box.add(repeat);
            }

            advanced_line_1.add(ad_box,BorderLayout.WEST);
            basic.add(advanced_line_1,BorderLayout.CENTER);

        }

        result.add(basic, BorderLayout.NORTH);
        result.add(getButtonPanel(), BorderLayout.SOUTH);

        // The assembled panel is passed to a throwaway UIFindDialog, and the value of its
        // removeContent is what gets returned for installing into find_.
        UIFindDialog dialog = new UIFindDialog(null, null, result);
        return dialog.removeContent();
    }

    public boolean isAdvanced()
    {
        return showAdvanced_;
    }

    /**
     * Listens only to the checkboxes that itemStateChanged reacts to while a repeat timer runs,
     * plus Repeat. Each is registered only if contributed, and the flag is then set so
     * getFindContent skips this method next time.
     */
    public void addComponentListeners(Options opts)
    {
	//Type and focus
	if(opts.isContributed(opts.BACKWARDS))
	{
	    ((UICheckBox)opts.getComponent(opts.BACKWARDS)).addItemListener(this);
	}
	if(opts.isContributed(opts.WRAP))
	{
	    ((UICheckBox)opts.getComponent(opts.WRAP)).addItemListener(this);
	}

	//Presentation
	if(opts.isContributed(opts.FOCUS_CENTER))
	{
	    ((UICheckBox)opts.getComponent(opts.FOCUS_CENTER)).addItemListener(this);
	}
	if(opts.isContributed(opts.FOCUS_ZOOM))
	{
	    ((UICheckBox)opts.getComponent(opts.FOCUS_ZOOM)).addItemListener(this);
	}
	if(opts.isContributed(opts.FOCUS_ZOOM_DENSITY))
	{
	    ((UICheckBox)opts.getComponent(opts.FOCUS_ZOOM_DENSITY)).addItemListener(this);
	}

	if(opts.isContributed(opts.REPEAT))
	{
	    ((UICheckBox)opts.getComponent(opts.REPEAT)).addItemListener(this);
	}

	opts.setListenersEstablished(true);

    }


    /**
     * Each call clears the shared panel and re-adds the right-aligned buttons in the order Find
     * Next, Find All, Advanced or Basic, Reset, Close.
     */
    private UIButtonPanel getButtonPanel()
    {
        if(buttonPanel == null)
        {
            buttonPanel = new UIButtonPanel();
            buttonPanel.setName("ButtonPanel");
        }

        buttonPanel.removeAll();
        JPanel b = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        // A single-column grid holding the one row of buttons.
        JPanel table = new JPanel(new GridLayout(0,1));

        b.add(getFindNextButton());
        b.add(getFindAllButton());


        if(!isAdvanced())
            b.add(getAdvancedButton());
        else
            b.add(getBasicButton());


        b.add(getResetButton());
        b.add(getCloseButton());

        table.add(b);
        buttonPanel.add(table);

        return buttonPanel;
    }

    /**
     * Returns the CloseButton property value.
     * @return UIButton
     */
    final UIButton getCloseButton()
    {
        // The fixed bounds are replaced by the FlowLayout once the panel is laid out; the listener
        // is added once, when the button is created.
        if (ivjCloseButton == null)
        {
            ivjCloseButton = new UIButton();
            ivjCloseButton.setName("CloseButton");
            ivjCloseButton.setText("I18N:UI_CLOSE_BUTTON=Close");
            ivjCloseButton.setBounds(379, 19, 75, 25);

            ivjCloseButton.addActionListener(this);
        }

        return ivjCloseButton;
    }

    /**
     * Advanced and Basic are separate buttons, but actionPerformed treats both as the same toggle
     * of showAdvanced_.
     */
    private UIButton getAdvancedButton()
    {
        if (ivjAdvancedButton == null)
        {
            ivjAdvancedButton = new UIButton();
            ivjAdvancedButton.setName("AdvancedButton");
            ivjAdvancedButton.setText("I18N:UI_ADVANCED_BUTTON=Advanced");
            ivjAdvancedButton.setBounds(379, 19, 75, 25);

        ivjAdvancedButton.addActionListener(this);
        }

        return ivjAdvancedButton;
    }

    private UIButton getBasicButton()
    {
        if (ivjBasicButton == null)
        {
            ivjBasicButton = new UIButton();
            ivjBasicButton.setName("BasicButton");
            ivjBasicButton.setText("I18N:UI_BASIC_BUTTON=Basic");
            ivjBasicButton.setBounds(379, 19, 75, 25);

        ivjBasicButton.addActionListener(this);
        }

        return ivjBasicButton;
    }

    private UIButton getFindAllButton()
    {
        if (ivjFindAllButton == null)
        {
            ivjFindAllButton = new UIButton();
            ivjFindAllButton.setName("FindAllButton");
            ivjFindAllButton.setText("I18N:UI_FINDALL_BUTTON=Find All");
            ivjFindAllButton.setBounds(379, 19, 75, 25);

        ivjFindAllButton.addActionListener(this);
        }

        return ivjFindAllButton;
    }

    private UIButton getFindNextButton()
    {
        if (ivjFindNextButton == null)
        {
            ivjFindNextButton = new UIButton();
            ivjFindNextButton.setName("FindNextButton");
            ivjFindNextButton.setText("I18N:UI_FINDNEXT_BUTTON=Find Next");
            ivjFindNextButton.setBounds(379, 19, 75, 25);

            ivjFindNextButton.addActionListener(this);
        }

        return ivjFindNextButton;
    }


    /**
     * Returns the Stop button owned by the active view's Options and makes sure this manager is
     * registered on it exactly once. It requires a supported view to be active.
     */
    private UIButton getStopButton()
    {
        UIButton stop = getActiveUIFindOptions().getStopButton();
        stop.removeActionListener(this);
        stop.addActionListener(this);
        return stop;
    }

    /**
     * Per-view model of the find settings, holding three maps keyed by the KEY constants: whether
     * a key was contributed, its boolean state, and an optional value. A view offers an option by
     * calling setOption, and getComponent then builds a widget initialized from those maps.
     * updateFromComponents writes the widget state back before each find. Options listens for item
     * events only to track the Interactive checkbox.
     */
    public static class Options implements ItemListener
    {
        private final static String COPYRIGHT = "\n\n" +
        "Licensed Materials - Property of Example Co\n" +
        "5724-C51\n" +
        "(C) Copyright by Example Co 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Example Co\n\n";

        /**
         * getComponent and getComponentLabel compare keys with ==, so callers must pass these
         * constants or equal string literals, which are interned; a string built at runtime would
         * not match.
         */
        public final static String FIND = "KEY_FIND";
        public final static String CASE_SENSITIVE = "KEY_CASE_SENSITIVE";
        public final static String INVERT = "KEY_INVERT";
        public final static String BACKWARDS = "KEY_BACKWARDS";
        public final static String WRAP = "KEY_WRAP";
        public final static String INTERACTIVE = "KEY_INTERACTIVE";

        public final static String SCOPE_VIEW = "KEY_SCOPE_VIEW";
        public final static String SCOPE_VISIBLE = "KEY_SCOPE_VISIBLE";
        public final static String SCOPE_GLOBAL = "KEY_SCOPE_GLOBAL";

        public final static String SEARCH_NODE = "KEY_SEARCH_NODE";
        public final static String SEARCH_LINK = "KEY_SEARCH_LINK";
        public final static String SEARCH_BOTH = "KEY_SEARCH_BOTH";

        public final static String ALERT_FILTER_RED = "KEY_ALERT_FILTER_RED";
        public final static String ALERT_FILTER_YELLOW = "KEY_ALERT_FILTER_YELLOW";
        public final static String ALERT_FILTER_GREEN = "KEY_ALERT_FILTER_GREEN";

        public final static String SELECT_CLICK = "KEY_SELECT_CLICK";
        public final static String SELECT_SPOTLIGHT = "KEY_SELECT_SPOTLIGHT";
        public final static String SELECT_GHOSTING = "KEY_SELECT_GHOSTING";

        public final static String FOCUS_CENTER = "KEY_FOCUS_CENTER";
        public final static String FOCUS_ZOOM = "KEY_FOCUS_ZOOM";
        public final static String FOCUS_ZOOM_DENSITY = "KEY_FOCUS_ZOOM_DENSITY";
        /**
         * These keys and the grouping keys below name widgets or labels only; setOption is not
         * called with them in this class, so isContributed returns false for them.
         */
        private final static String FOCUS_ZOOM_DENSITY_SPINBUTTON = "FOCUS_ZOOM_DENSITY_SPINBUTTON";

        public final static String REPEAT = "KEY_REPEAT";
        private final static String REPEAT_SPINBUTTON = "REPEAT_SPINBUTTON";


        private final static String SCOPE = "SCOPE";
        private final static String SEARCH = "SEARCH";
	private final static String SELECT = "SELECT";
	private final static String FILTER = "FILTER";

        /**
         * Created on the first getComponent(FIND), using the ArrayList stored as FIND's value.
         */
        private UIFindComboBox findTF_ = null;
        /**
         * Text used by the last find; only updateFromComponents changes it, and isFindNextAgain
         * compares it with the editor's current text.
         */
        private String findText_ = null;
        private UICheckBox caseCB_ = null;
        private UICheckBox invertCB_ = null;
        private UICheckBox backwardsCB_ = null;
        private UICheckBox wrapCB_ = null;
        private UICheckBox interactiveCB_ = null;


        private UICheckBox centerCB_ = null;
        private UICheckBox zoomCB_ = null;
        private UICheckBox zoomToCB_ = null;
        private UICheckBox repeatCB_ = null;

        private UISpinButton densitySB_ = null;
        private UISpinButton intervalSB_ = null;
	private UIButton stopButton_ = null;

        private JComboBox searchCB_ = null;
	private UIAlertComboBox alertCB_ = null;
        private JComboBox selectCB_ = null;

        //State variables to track state of advanced fields
        private String searchItem_ = null;
	private int alertState_ = 0;
        private String selectItem_ = null;

        //Some constants for the filters
	private final static int FILTER_STATE_RED_IN = 3;
	private final static int FILTER_STATE_YELLOW_IN = 2;
	private final static int FILTER_STATE_GREEN_IN = 1;

	private final static int FILTER_STATE_RED_OUT = 3;
	private final static int FILTER_STATE_YELLOW_OUT = 2;
	private final static int FILTER_STATE_GREEN_OUT = 1;

        /**
         * setOption stores TRUE here and nothing in this class removes an entry, so once
         * contributed a key stays contributed.
         */
        private HashMap contributedOptions_ = new HashMap();
        private HashMap optionState_ = new HashMap();
        /**
         * Holds the history ArrayList for FIND and the Integer counts for FOCUS_ZOOM_DENSITY and
         * REPEAT.
         */
        private HashMap optionValue_ = new HashMap();
	/**
	 * Caches labels per key, including null for keys that have no label.
	 */
	private HashMap compLabels_ = new HashMap();

        //Misc. option info
        private int findMode_ = 0;
	/**
	 * Changed through setRepeatTimerActive, which also keeps the Stop button's enabled state in
	 * step.
	 */
	private boolean timerActive_ = false;
	private boolean listenersSet_ = false;

        /**
         * A key that was never set, or whose entry is not TRUE, counts as not contributed.
         */
        public boolean isContributed(String key)
        {
            boolean result = false;
            Boolean state = (Boolean)contributedOptions_.get(key);
            if(state != null && state.booleanValue())
                result = state.booleanValue();
            return result;
        }

        /**
         * Looks up the manager registered as a service on the main frame manager, so every Options
         * reads the dialog's single advanced flag.
         */
        public boolean isAdvanced()
        {
            return ((UIFindDialogManager)TMServices.getServices().getWorkAreaManager().getMainFrameManager().getService(UIFindDialogManager.class)).isAdvanced();
        }

	public boolean listenersEstablished()
	{
	    return listenersSet_;
	}

	public void setListenersEstablished(boolean newState)
	{
	    listenersSet_ = newState;
	}

        /**
         * Returns false for keys that were never contributed, rather than failing on a missing
         * state.
         */
        public boolean getState(String key)
        {
            boolean result = false;
            if(isContributed(key))
                result = ((Boolean)optionState_.get(key)).booleanValue();
            return result;
        }

        /**
         * Returns null both for keys that were not contributed and for keys set through the
         * two-argument setOption.
         */
        public Object getValue(String key)
        {
            Object result = null;
            if(isContributed(key))
                result = optionValue_.get(key);
            return result;
        }

        public void setOption(String key, boolean state)
        {
            setOption(key, state, null);
        }

        //Information level methods
        public void setOption(String key, boolean state, Object value)
        {
            // Any call marks the key contributed, and the two-argument form overwrites the stored
            // value with null.
            contributedOptions_.put(key, new Boolean(true));
            optionState_.put(key, new Boolean(state));
            optionValue_.put(key, value);
        }

	//Defines the "action" behavior for the find next button
        public boolean isFindNextAgain()
        {
	    // Starts true, and any difference clears it: a previous Find All, changed text, case or
	    // invert state, a changed search, select or alert selection, a changed Repeat state, or
	    // Repeat checked in advanced mode. It runs before updateFromComponents, so every
	    // comparison is against the previous find; for example, typing "db2" after a search for
	    // "db" yields false and therefore MODE_NEXT.
	    boolean result = true;

	    if(getFindMode() == UIFindDialogManager.MODE_ALL)
		result = false;

            // Reads the editor directly, because findText_ still holds the previous find's text at
            // this point.
            JTextField find = (JTextField)findTF_.getComboBox().getEditor().getEditorComponent();
            if(!find.getText().equals(findText_))
                result = false;

            UICheckBox caseButton = (UICheckBox)getComponent(CASE_SENSITIVE);
            if(caseButton.isSelected() != getState(CASE_SENSITIVE))
                result = false;

            UICheckBox invertButton = (UICheckBox)getComponent(INVERT);
            if(invertButton.isSelected() != getState(INVERT))
                result = false;

	    if((isContributed(SEARCH_NODE) ||
	       isContributed(SEARCH_LINK) ||
	       isContributed(SEARCH_BOTH)) &&
	       !((String)((JComboBox)getComponent(SEARCH)).getSelectedItem()).equals(searchItem_))
		result = false;

	    if((isContributed(SELECT_CLICK) ||
	       isContributed(SELECT_SPOTLIGHT) ||
	       isContributed(SELECT_GHOSTING)) &&
	       !((String)((JComboBox)getComponent(SELECT)).getSelectedItem()).equals(selectItem_))
		result = false;

	    if(getMinimumAlertState() != alertState_)
		result = false;

	    UICheckBox repeatButton = (UICheckBox)getComponent(REPEAT);
	    if(repeatButton.isSelected() != getState(REPEAT))
                result = false;

	    // With Repeat checked in advanced mode, Find Next always starts a fresh MODE_NEXT search.
	    if(repeatButton.isSelected() && isAdvanced())
		result = false;

            return result;
        }

	public boolean isRepeatTimerActive()
	{
	    return timerActive_;
	}

	/**
	 * The Stop button is enabled only while a repeat timer is marked active.
	 */
	public void setRepeatTimerActive(boolean active)
	{
	    timerActive_ = active;
	    getStopButton().setEnabled(active);
	}

	//Focus the find box and select its current text
	public void selectFindText()
	{
	    ((UIFindComboBox)getComponent(FIND)).getComboBox().requestFocus();
	    ((UIFindComboBox)getComponent(FIND)).getComboBox().getEditor().selectAll();

	}
        /**
         * Null until the first updateFromComponents call.
         */
        public String getFindText()
        {
            return findText_;
        }

        /**
         * Builds the alert combo box on first use if needed, so this also works before the
         * advanced panel has been shown.
         */
        public int getMinimumAlertState()
        {
	    return ((UIAlertComboBox)getComponent(ALERT_FILTER_GREEN)).getAlertState();
        }

	public int getFindMode()
	{
	    return findMode_;
	}
	public void setFindMode(int mode)
	{
	    findMode_ = mode;
	}

        //Component (UI) level methods
        public JComponent getComponent(String key)
        {
            // Creates one widget per key on first request and caches it, initialized from the
            // state or value current at that moment; a later setOption does not change a widget
            // that already exists. Keys with no matching branch return null.
            JComponent result = null;
	    if(key == FIND)
	    {
                if(findTF_ == null)
		{
                    // The last argument is the inverse of the Interactive state, which
                    // itemStateChanged later flips when the checkbox changes.
                    findTF_ = new UIFindComboBox((ArrayList)getValue(FIND), true, getComponentLabel(FIND).getText(), 10, !getState(INTERACTIVE));
		}

		result = findTF_;
	    }
            else if(key == CASE_SENSITIVE)
            {
                if(caseCB_ == null)
                {
                    caseCB_ = new UICheckBox();
                    caseCB_.setText("I18N:UIFindDialogManager_CASE_CHECKBOX=Case Sensitive");
                    caseCB_.setSelected(getState(key));
                }
                result = caseCB_;
            }
            else if(key == INVERT)
            {
                if(invertCB_ == null)
                {
                    invertCB_ = new UICheckBox();
                    invertCB_.setText("I18N:UIFindDialogManager_INVERT_CHECKBOX=Invert");
                    invertCB_.setSelected(getState(key));
                }
                result = invertCB_;
            }

            else if(key == BACKWARDS)
            {
                if(backwardsCB_ == null)
                {
                    backwardsCB_ = new UICheckBox();
                    backwardsCB_.setText("I18N:UIFindDialogManager_BACKWARDS_CHECKBOX=Backwards");
                    backwardsCB_.setSelected(getState(key));
                }
                result = backwardsCB_;
            }

            else if(key == WRAP)
            {
                if(wrapCB_ == null)
                {
                    wrapCB_ = new UICheckBox();
                    wrapCB_.setText("I18N:UIFindDialogManager_WRAP_CHECKBOX=Wrap");
                    wrapCB_.setSelected(getState(key));
                }
                result = wrapCB_;
            }

            else if(key == INTERACTIVE)
            {
                if(interactiveCB_ == null)
                {
                    interactiveCB_ = new UICheckBox();
                    interactiveCB_.setText("I18N:UIFindDialogManager_INTERACTIVE_CHECKBOX=Interactive");
                    interactiveCB_.setSelected(getState(key));
                    // The only widget that Options listens to itself, so the find box's timers
                    // follow the checkbox.
                    interactiveCB_.addItemListener(this);
                }
                result = interactiveCB_;
            }

            //Advanced
            else if(key == SEARCH ||
                    key == SEARCH_NODE ||
                    key == SEARCH_LINK ||
                    key == SEARCH_BOTH)
            {
                if(searchCB_ == null)
                {
                    // Items are the labels of the contributed search keys; the first key in the
                    // order node, link, both whose state is true picks the initial selection,
                    // which is then snapshotted.
                    searchCB_ = new JComboBox(getSearchList());
		    if(getState(SEARCH_NODE))
			searchCB_.setSelectedItem(getComponentLabel(SEARCH_NODE).getText());
		    else if(getState(SEARCH_LINK))
			searchCB_.setSelectedItem(getComponentLabel(SEARCH_LINK).getText());
		    else if(getState(SEARCH_BOTH))
			searchCB_.setSelectedItem(getComponentLabel(SEARCH_BOTH).getText());

		    searchItem_ = (String)searchCB_.getSelectedItem();
                }
                result = searchCB_;
            }
	    else if(key == ALERT_FILTER_RED ||
	            key == ALERT_FILTER_YELLOW ||
		    key == ALERT_FILTER_GREEN)
	    {
		if(alertCB_ == null)
		{
		    alertCB_ = new UIAlertComboBox();
		    alertCB_.setRenderAsMinimumSelection(false);
		    // The initial level comes from the first true key in the order red, yellow, green, and
		    // is then snapshotted into alertState_.
		    if(getState(ALERT_FILTER_RED))
			alertCB_.setAlertState(FILTER_STATE_RED_IN);
		    else if(getState(ALERT_FILTER_YELLOW))
			alertCB_.setAlertState(FILTER_STATE_YELLOW_IN);
		    else if(getState(ALERT_FILTER_GREEN))
			alertCB_.setAlertState(FILTER_STATE_GREEN_IN);

		    alertState_ = getMinimumAlertState();
		}
		result = alertCB_;
	    }

            else if(key == SELECT ||
                    key == SELECT_CLICK ||
                    key == SELECT_SPOTLIGHT ||
                    key == SELECT_GHOSTING)
            {
                if(selectCB_ == null)
                {
                    // Same pattern as the search box: the items are contributed labels, the first
                    // true key in order selects, and the selection is snapshotted.
                    selectCB_ = new JComboBox(getSelectList());

		    if(getState(SELECT_CLICK))
                        selectCB_.setSelectedItem(getComponentLabel(SELECT_CLICK).getText());
		    else if(getState(SELECT_SPOTLIGHT))
                        selectCB_.setSelectedItem(getComponentLabel(SELECT_SPOTLIGHT).getText());
		    else if(getState(SELECT_GHOSTING))
                        selectCB_.setSelectedItem(getComponentLabel(SELECT_GHOSTING).getText());

                    selectItem_ = (String)selectCB_.getSelectedItem();
                }
                result = selectCB_;
            }
            else if(key == FOCUS_CENTER)
            {
                if(centerCB_ == null)
                {
                    centerCB_ = new UICheckBox();
                    centerCB_.setText("I18N:UIFindDialogManager_CENTER_CHECKBOX=Center Results");
                    centerCB_.setSelected(getState(key));
                }
                result = centerCB_;
            }
            else if(key == FOCUS_ZOOM)
            {
                if(zoomCB_ == null)
                {
                    zoomCB_ = new UICheckBox();
                    zoomCB_.setText("I18N:UIFindDialogManager_ZOOM_CHECKBOX=Zoom to Results");
                    zoomCB_.setSelected(getState(key));
                }
                result = zoomCB_;
            }

            else if(key == FOCUS_ZOOM_DENSITY)
            {
                if(zoomToCB_ == null)
                {
                    zoomToCB_ = new UICheckBox();
                    zoomToCB_.setText("I18N:UIFindDialogManager_ZOOMTO_CHECKBOX=Zoom to");
                    zoomToCB_.setSelected(getState(key));
                }
                result = zoomToCB_;
            }

            else if(key == FOCUS_ZOOM_DENSITY_SPINBUTTON)
            {
                // Range 1 to 1000 in four columns; the density option must have been set with an
                // Integer value before this widget is first built.
                if(densitySB_ == null)
                {
                    densitySB_ = new UISpinButton();
                    densitySB_.setMin(1);
                    densitySB_.setMax(1000);
                    //No leading zeros
                    densitySB_.setPrependZeros(false);
                    densitySB_.setColumns(4);
                    densitySB_.setValue(((Integer)getValue(FOCUS_ZOOM_DENSITY)).intValue());
                    densitySB_.setEnabled(true);
		}
                result = densitySB_;
            }

            else if(key == REPEAT)
            {
                if(repeatCB_ == null)
                {
		    repeatCB_ = new UICheckBox();
                    repeatCB_.setText("I18N:UIFindDialogManager_REPEAT_CHECKBOX=Repeat Every");
                    repeatCB_.setSelected(getState(key));
                }
                result = repeatCB_;
            }
            else if(key == REPEAT_SPINBUTTON)
            {
                if(intervalSB_ == null)
                {
                    // Same range as the density spinner; its start value is REPEAT's Integer
                    // value, so REPEAT must be set with the three-argument setOption.
                    intervalSB_ = new UISpinButton();
                    intervalSB_.setMin(1);
                    intervalSB_.setMax(1000);
                    //No leading zeros
                    intervalSB_.setPrependZeros(false);
                    intervalSB_.setColumns(4);
                    intervalSB_.setValue(((Integer)getValue(REPEAT)).intValue());
                    intervalSB_.setEnabled(true);
                }
                result = intervalSB_;
            }


            return result;
        }
        public UILabel getComponentLabel(String key)
        {
            // The first request builds the label and caches it; keys without a branch cache null
            // and return null from then on.
            UILabel result = null;

	    //Cache the labels
	    if(!compLabels_.containsKey(key))
	    {
                if(key == SEARCH)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_SEARCH=Locate within:");
                }
                else if(key == SEARCH_NODE)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_SEARCH_NODE=Nodes");
                }
                else if(key == SEARCH_LINK)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_SEARCH_LINK=Links");
                }
                else if(key == SEARCH_BOTH)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_SEARCH_BOTH=Both Nodes and Links");
                }

                else if(key == SELECT)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_SELECT=Identify results by:");
                }
	        else if(key == FILTER)
	        {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_MINIMUM_ALERT_STATE=Minimum alert state");
	        }
                else if(key == SELECT_CLICK)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_SELECT_CLICK=Default Selection");
                }
                else if(key == SELECT_SPOTLIGHT)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_SELECT_SPOTLIGHT=Blue Triangle Annotation");
                }
                else if(key == SELECT_GHOSTING)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_SELECT_GHOSTING=Emphasizing Matches");
                }
                else if(key == FOCUS_ZOOM_DENSITY_SPINBUTTON)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_DENSITY_SPINBUTTON=Resources");
                }
                else if(key == FIND)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_FIND=Locate:");
		}
                else if(key == REPEAT_SPINBUTTON)
                {
                    result = new UILabel();
                    result.setText("I18N:UIFindDialogManager_REPEAT_INTERVAL_SPINBUTTON=Seconds");
                }
		compLabels_.put(key,result);
	    }
	    else
		result = (UILabel)compLabels_.get(key);

            return result;
        }


	/**
	 * Separate from the manager's buttons; its enabled state is taken from the timer when it is
	 * created, and setRepeatTimerActive keeps it in step afterwards.
	 */
	private UIButton getStopButton()
	{
	    if (stopButton_ == null)
	    {
		stopButton_ = new UIButton();
		stopButton_.setName("StopButton");
		stopButton_.setText("I18N:UI_STOP_BUTTON=Stop");
		stopButton_.setBounds(379, 19, 75, 25);

		stopButton_.setEnabled(isRepeatTimerActive());
	    }

	    return stopButton_;
	}

        /**
         * The combo box items follow this order, and updateFromComponents maps the selected text
         * back to a key by comparing it with these same labels.
         */
        private Vector getSearchList()
        {

            Vector result = new Vector();
	    if(isContributed(SEARCH_NODE))
		result.add(getComponentLabel(SEARCH_NODE).getText());
	    if(isContributed(SEARCH_LINK))
		result.add(getComponentLabel(SEARCH_LINK).getText());
	    if(isContributed(SEARCH_BOTH))
		result.add(getComponentLabel(SEARCH_BOTH).getText());

            return result;
        }

        private Vector getSelectList()
        {
            Vector result = new Vector();
	    if(isContributed(SELECT_CLICK))
		result.add(getComponentLabel(SELECT_CLICK).getText());
	    if(isContributed(SELECT_SPOTLIGHT))
		result.add(getComponentLabel(SELECT_SPOTLIGHT).getText());
	    if(isContributed(SELECT_GHOSTING))
		result.add(getComponentLabel(SELECT_GHOSTING).getText());
            return result;
        }


        /**
         * Requires the find combo box to exist already, which getFindContent ensures. Each
         * contributed checkbox's selection becomes its key's state, and each combo box group is
         * reset before the key matching its selection is set to true.
         */
        public void updateFromComponents()
        {
	    JTextField find = (JTextField)findTF_.getComboBox().getEditor().getEditorComponent();
            // The history is updated only when the text changed, so repeating the same find does
            // not re-add it.
            if(null == findText_ ||
               !findText_.equals(find.getText()))
	    {
                findText_ = find.getText();
                findTF_.updateComboBox(find);
	    }

            if(isContributed(CASE_SENSITIVE))
                setOption(CASE_SENSITIVE, ((UICheckBox)getComponent(CASE_SENSITIVE)).isSelected());
            if(isContributed(INVERT))
                setOption(INVERT, ((UICheckBox)getComponent(INVERT)).isSelected());
            if(isContributed(BACKWARDS))
                setOption(BACKWARDS, ((UICheckBox)getComponent(BACKWARDS)).isSelected());
            if(isContributed(WRAP))
                setOption(WRAP, ((UICheckBox)getComponent(WRAP)).isSelected());
            if(isContributed(INTERACTIVE))
                setOption(INTERACTIVE, ((UICheckBox)getComponent(INTERACTIVE)).isSelected());

            if(isContributed(SEARCH_NODE) ||
               isContributed(SEARCH_LINK) ||
               isContributed(SEARCH_BOTH))
	    {
                searchItem_ = (String)((JComboBox)getComponent(SEARCH_NODE)).getSelectedItem();
                String item = searchItem_;
                // All contributed search keys are first set false, so at most one is true
                // afterwards; for example, if "Links" is selected, only SEARCH_LINK ends up true.
                if(isContributed(SEARCH_NODE)) setOption(SEARCH_NODE, false);
                if(isContributed(SEARCH_LINK)) setOption(SEARCH_LINK, false);
                if(isContributed(SEARCH_BOTH)) setOption(SEARCH_BOTH, false);
                if(item.equals(getComponentLabel(SEARCH_NODE).getText())) setOption(SEARCH_NODE, true);
                else if(item.equals(getComponentLabel(SEARCH_LINK).getText())) setOption(SEARCH_LINK, true);
                else if(item.equals(getComponentLabel(SEARCH_BOTH).getText())) setOption(SEARCH_BOTH, true);
            }

            if(isContributed(ALERT_FILTER_RED) ||
               isContributed(ALERT_FILTER_YELLOW) ||
               isContributed(ALERT_FILTER_GREEN))
	    {
		// With level 2 read from the combo box, red and green become false and yellow becomes
		// true.
		alertState_ = getMinimumAlertState();

                if(isContributed(ALERT_FILTER_RED)) setOption(ALERT_FILTER_RED, false);
                if(isContributed(ALERT_FILTER_YELLOW)) setOption(ALERT_FILTER_YELLOW, false);
                if(isContributed(ALERT_FILTER_GREEN)) setOption(ALERT_FILTER_GREEN, false);

		if(alertState_ == FILTER_STATE_RED_OUT) setOption(ALERT_FILTER_RED, true);
		else if(alertState_ == FILTER_STATE_YELLOW_OUT) setOption(ALERT_FILTER_YELLOW, true);
		else if(alertState_ == FILTER_STATE_GREEN_OUT) setOption(ALERT_FILTER_GREEN, true);
            }

            if(isContributed(SELECT_CLICK) ||
               isContributed(SELECT_SPOTLIGHT) ||
               isContributed(SELECT_GHOSTING))
	    {
                selectItem_ = (String)((JComboBox)getComponent(SELECT_CLICK)).getSelectedItem();
                String item = selectItem_;
                if(isContributed(SELECT_CLICK)) setOption(SELECT_CLICK, false);
                if(isContributed(SELECT_SPOTLIGHT)) setOption(SELECT_SPOTLIGHT, false);
                if(isContributed(SELECT_GHOSTING)) setOption(SELECT_GHOSTING, false);
                if(item.equals(getComponentLabel(SELECT_CLICK).getText())) setOption(SELECT_CLICK, true);
                else if(item.equals(getComponentLabel(SELECT_SPOTLIGHT).getText())) setOption(SELECT_SPOTLIGHT, true);
                else if(item.equals(getComponentLabel(SELECT_GHOSTING).getText())) setOption(SELECT_GHOSTING, true);
            }

            if(isContributed(FOCUS_CENTER))
                setOption(FOCUS_CENTER,   ((UICheckBox)getComponent(FOCUS_CENTER)).isSelected());
            if(isContributed(FOCUS_ZOOM))
                setOption(FOCUS_ZOOM,   ((UICheckBox)getComponent(FOCUS_ZOOM)).isSelected());
            // The three-argument form keeps the spinner's number next to the checkbox state, where
            // the view and a later getComponent can read it.
            if(isContributed(FOCUS_ZOOM_DENSITY))
                setOption(FOCUS_ZOOM_DENSITY,   ((UICheckBox)getComponent(FOCUS_ZOOM_DENSITY)).isSelected(), new Integer(((UISpinButton)getComponent(FOCUS_ZOOM_DENSITY_SPINBUTTON)).intValue()));
            if(isContributed(REPEAT))
                setOption(REPEAT,   ((UICheckBox)getComponent(REPEAT)).isSelected(), new Integer(((UISpinButton)getComponent(REPEAT_SPINBUTTON)).intValue()));

        }

	/**
	 * Reacts only to the Interactive checkbox: unchecking it turns the find box's timers off.
	 */
	public void itemStateChanged(ItemEvent e)
	{
	    if(e.getItem() == getComponent(INTERACTIVE))
	    {
		//Timers are turned off unless interactive is selected
		((UIFindComboBox)getComponent(FIND)).setTimersOff(!((UICheckBox)e.getItem()).isSelected());
	    }
	}
    }

    /**
     * Returns the ResetButton property value.
     * @return com.syrerio.tbsm.ui.util.UIButton
     */
    private UIButton getResetButton()
    {
        // Lazily created; actionPerformed runs the stop, home and show sequence when it is
        // clicked.
        if (ivjResetButton == null)
        {
            ivjResetButton = new UIButton();
            ivjResetButton.setName("ResetButton");
            ivjResetButton.setText("I18N:UI_RESETVIEW_BUTTON=Reset View");
            ivjResetButton.setBounds(379, 19, 75, 25);

            ivjResetButton.addActionListener(this);
        }

        return ivjResetButton;
    }

    /**
     * Builds the dialog title from the active view's root resource name. One special name maps to
     * a fixed bundle text; otherwise the view's title key text or its model label is combined with
     * the name. The result is then combined with a further bundle text. Contexts that are not a
     * UIView leave the title as it is.
     */
    public void updateTitle()
    {
      if(activeUI_ instanceof UIView)
      {
          TMResource resource = ((UIView)activeUI_).getRootResource();
          // A view without a root resource contributes an empty name.
          String name = resource != null ? resource.getName() : "";

          if(name.equals("BUSC"))
              name = TMServices.getTextBundle().getText("s703");
          else
          {
              String key = ((UIView)activeUI_).getViewProperties().getTitleKey();

              if(key!=null)
              {
                  name = TMServices.getTextBundle().getText(key, name);
              }
              else
              {
                  String viewType = null;
                  if(((UIView)activeUI_).getViewModel().getLabelText() != null)
                      viewType=((UIView)activeUI_).getViewModel().getLabelText();

                  if(viewType!=null)
                  {
                      name =  TMServices.getTextBundle().getText("s1743", viewType,name);
                  }
              }
          }

          name = TMServices.getTextBundle().getText("s1743",
                                                    name  ,
                                                    TMServices.getTextBundle().getText("s4120"));

          find_.getTitleContribution().setText(name);
      }
    }

    /**
     * Counted so that contextRemoved can tell when the last context has gone.
     */
    public void contextAdded(IPsUIContext context)
    {
        TMAssert.notNull(context, "Display context is null");
        ++activeContexts_;
    }

    /**
     * Re-activating the current context does nothing. A different context becomes active and
     * rebuilds the dialog only if it is currently showing, so a hidden dialog stays hidden.
     */
    public void contextActivated(IPsUIContext context)
    {
        TMAssert.notNull(context, "Display context is null");
        if(context == activeUI_)
        {
        }
        else
        {
            activeUI_ = context;

            if(overviewPresented_ && dialog_.isShowing())
            {
                updateFindForActiveUIContext();
            }
        }
    }

    public void contextDeactivated(IPsUIContext context)
    {
        TMAssert.notNull(context, "Display context is null");
    }

     /**
      * The dialog is hidden before activeUI_ is cleared, so deactivateFind runs while the removed
      * context is still recorded.
      */
     public void contextRemoved(IPsUIContext context)
    {
        TMAssert.notNull(context, "Display context is null");
        --activeContexts_;
        if(activeContexts_ == 0)
        {
            deactivateFind();
        }

        if(context == activeUI_)
            activeUI_ = null;
    }

    /**
     * The active Options is looked up once, before the branches, and every find branch raises
     * suppressComboBoxUpdates around its calls to the view.
     */
    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();

        Options opts = getActiveUIFindOptions();

        if(source == getCloseButton())
        {
            deactivateFind();
        }
        //Rebuild the dialog box
        else if(source == getAdvancedButton() ||
                source == getBasicButton())
        {
            showAdvanced_ = !showAdvanced_;
            // The mode flips first, so the rebuild picks up the other layout and the other toggle
            // button.
            updateFindForActiveUIContext();
        }
	else if(source == getFindAllButton())
	{
	    suppressComboBoxUpdates = true;

	    opts.setFindMode(MODE_ALL);
	    opts.updateFromComponents();
	    processFindForActiveUIContext(opts);

	    suppressComboBoxUpdates = false;
	}

	else if(source == getFindNextButton())
	{
	    suppressComboBoxUpdates = true;

	    // The mode is decided before updateFromComponents, because isFindNextAgain compares the
	    // widgets against the stored values of the last find.
	    if(opts.isFindNextAgain())
		opts.setFindMode(MODE_NEXT_AGAIN);
	    else
		opts.setFindMode(MODE_NEXT);

	    opts.updateFromComponents();
	    processFindForActiveUIContext(opts);

	    suppressComboBoxUpdates = false;
	}

        else if(source == getStopButton())
        {
	    suppressComboBoxUpdates = true;

            //Stop the timer
	    opts.setFindMode(MODE_STOP);
	    opts.updateFromComponents();
            processFindForActiveUIContext(opts);

	    // Focus returns to the find box after the timer is stopped.
	    opts.selectFindText();

	    suppressComboBoxUpdates = false;
        }
        else if(source == getResetButton())
        {
	    suppressComboBoxUpdates = true;

            //Stop first
            opts.setFindMode(MODE_STOP);
            // Reset stops any repeat first, refreshes the options again, then sends MODE_HOME and
            // MODE_SHOW with the same Options, in that order.
            opts.updateFromComponents();
            processFindForActiveUIContext(opts);
            //Refresh the options
            opts.updateFromComponents();

            //Go home
            opts.setFindMode(MODE_HOME);
            processFindForActiveUIContext(opts);

            //Show it
            opts.setFindMode(MODE_SHOW);
            processFindForActiveUIContext(opts);

	    suppressComboBoxUpdates = false;

        }
    }


    /**
     * Starts a Find All when the event's new value is a combo box and no find is already running;
     * the flag stays raised until the view's processFind returns.
     */
    public void propertyChange(PropertyChangeEvent event)
    {
	Options opts = getActiveUIFindOptions();

        if (!suppressComboBoxUpdates &&
             event.getNewValue() instanceof JComboBox) {
            suppressComboBoxUpdates = true;

            opts.setFindMode(MODE_ALL);
            opts.updateFromComponents();

            // Send the find command to the applicable view
            processFindForActiveUIContext(opts);
            suppressComboBoxUpdates = false;
        }
    }

    /**
     * Acts only on the Backwards, Wrap and focus checkboxes, and only while a repeat timer runs,
     * refreshing the options so the next timed find uses them.
     */
    public void itemStateChanged(ItemEvent e)
    {
	if(e.getItem() == getActiveUIFindOptions().getComponent(Options.BACKWARDS) ||
	   e.getItem() == getActiveUIFindOptions().getComponent(Options.WRAP) ||
	   e.getItem() == getActiveUIFindOptions().getComponent(Options.FOCUS_CENTER) ||
	   e.getItem() == getActiveUIFindOptions().getComponent(Options.FOCUS_ZOOM) ||
	   e.getItem() == getActiveUIFindOptions().getComponent(Options.FOCUS_ZOOM_DENSITY))
	{
	    if (getActiveUIFindOptions().isRepeatTimerActive())
	    {
		getActiveUIFindOptions().updateFromComponents();
		//Only a focus change resets the view
		if(e.getItem() == getActiveUIFindOptions().getComponent(Options.FOCUS_CENTER) ||
		   e.getItem() == getActiveUIFindOptions().getComponent(Options.FOCUS_ZOOM) ||
		   e.getItem() == getActiveUIFindOptions().getComponent(Options.FOCUS_ZOOM_DENSITY))
		{
		    // For the focus checkboxes, a MODE_HOME find is also sent so the view resets before
		    // the next timed find.
		    getActiveUIFindOptions().setFindMode(MODE_HOME);
		    processFindForActiveUIContext(getActiveUIFindOptions());
		}
	    }
	}
    }
}
