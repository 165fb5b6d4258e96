package com.syrerio.tbsm.ui.wam;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.pfdk.uil.help.UilComponentLevelHelpData;
import com.syrerio.pfdk.uil.help.UilComponentLevelHelpView;
import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.common.TMIsLoggable;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.help.PsHelpService;
import com.syrerio.tbsm.ui.indicator.UIStatusAreaService;
import com.syrerio.tbsm.ui.prop.UIAdminPreferencesDialog;
import com.syrerio.tbsm.ui.prop.UIPreferencesDialog;
import com.syrerio.tbsm.ui.util.UIField;
import com.syrerio.tbsm.ui.util.UIFocusRequester;
import com.syrerio.tbsm.ui.util.UIWindowCoordinatesPreference;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;
import javax.swing.WindowConstants;

/**
 * A framework component that realizes a modal dialog for a component.
 */
public class PsModalDialog
{
    static final String CLASS_NAME = PsModalDialog.class.getName();

    /**
     * Builds, shows and tears down a modal dialog around the context's component. show() blocks
     * until the dialog is hidden, so all cleanup after it runs only once the dialog has closed.
     * From the inside out, the layers are: component, controller (buttons at south), help wrapper
     * (icon at west), guide-bar decorator, and dialog wrapper (status at south).
     */
    public static void show(final IPsUIContext ui, Frame oMainFrame, boolean bAllowHelpBubbles)
    {
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        // first, make the component context layout within the dialog...
        ////////////////////////////////////////////////////////////////////////////////////////////////////
        JPanel oBorderWrapperPanel = new JPanel(new BorderLayout());
        oBorderWrapperPanel.setOpaque(false);

        if(ui.getJComponent() !=null)
        {
            // A self-scrolling component is added as it is. Any other component is wrapped in a
            // scroll pane so oversized content scrolls inside the dialog.
            if(!ui.isSelfScrolling())
            {
                // we'll wrap the component in a scroller first...
                JScrollPane pane = new JScrollPane(ui.getJComponent())
                {
                    // Extra room around the scrolled component: 2 for the left and right
                    // borders, 22 for the top and bottom.
                    public Dimension getPreferredSize()
                    {
                        Dimension preferred = super.getPreferredSize();
                        preferred.width+=2;
                        preferred.height+=22;
                        return preferred;
                    }
                };pane.setBorder(null);
                oBorderWrapperPanel.add(pane, BorderLayout.CENTER);
            }
            else
            {
                // we'll just place the component here
                oBorderWrapperPanel.add(ui.getJComponent(), BorderLayout.CENTER);
            }
            oBorderWrapperPanel.setBorder(null);
        }
        // place the scroller within a new wrapper (this one we'll be able to place stuff outside of the scroller..)
        JPanel oController = new JPanel(new BorderLayout());
        // The controller is a separate panel so the button panel can later go at its south. That
        // places the buttons below the component but still inside the help and guide-bar wrappers.
        oController.add(oBorderWrapperPanel, BorderLayout.CENTER);

        oController.setOpaque(false);

        // now make another one...
        // (I creat this wrapper so that I can add the help deco stuff on the outside of the dialog..)
        JPanel oHelpWrapperPanel = new JPanel(new BorderLayout(5,0));
        // The 5-pixel horizontal gap separates the help icon column from the content.
        oHelpWrapperPanel.add(oController, BorderLayout.CENTER);

        UilComponentLevelHelpData oComponentLevelHelpData = null;

        if(ui.getHelpContribution() !=null)
            oComponentLevelHelpData=ui.getHelpContribution().getComponentLevelHelpData();

        // Help icons appear only when the caller allows them and the help data has an icon or at
        // least one help component.
        boolean bHelpComponentsHaveBeenCreated = ( (oComponentLevelHelpData != null) &&
            ( (oComponentLevelHelpData.getHelpIcon() != null) ||
              (oComponentLevelHelpData.getComponentLevelHelpComponents().length > 0) ) );

        // add the help icon panel to the dialog

        if( (bAllowHelpBubbles == true) && (bHelpComponentsHaveBeenCreated) )
        {
            IntlPreferencesImpl iip = IntlPreferencesImpl.getDefault();
            UilComponentLevelHelpView oIconFrame =
                new UilComponentLevelHelpView(iip, null, null, null);

            // attach the help panel to the dialog...
            oIconFrame.setComponentLevelHelpData(oComponentLevelHelpData);
            JComponent jc = (JComponent) oIconFrame;
            jc.setOpaque(false);
            oHelpWrapperPanel.add(oIconFrame, BorderLayout.WEST);
        }

        if(ui.getJComponent() != null)
        {
            oHelpWrapperPanel.setBackground(ui.getJComponent().getBackground());
        }

        // now add the guidebar decorator as a wrapper.
        PsHelpContribution oHelpContribution=ui.getHelpContribution();
        
        // The guide-bar decorator wraps everything built so far. The Escape binding is registered
        // on it below.
        JComponent oGuideBarWrapper =
            PsHelpService.getHelpService().createHelpDecorator(oHelpWrapperPanel, oHelpContribution, "");

        // now make one more, lastly
        // this one goes into the dialog's content pane
        JPanel oDialogWrapper= new JPanel(new BorderLayout());

        // arrange the component onto its dialog layout
        oDialogWrapper.add(oGuideBarWrapper, BorderLayout.CENTER);

        // Modal (third argument true), with an empty title until a title contribution supplies
        // one.
        UIDialog oReturnValue=new UIDialog(oMainFrame, "", true);
        if(ui.getJComponent() != null)
        {
            oReturnValue.setPanelClassName(ui.getJComponent().getClass().getName());
        }
        if(ui.getTitleContribution() != null)
        {
            oReturnValue.setTitle(ui.getTitleContribution().getText());
        }

        // set it to do nothing when the user tries to close (we will do this manually)
        oReturnValue.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);

        // setup the main stuff...
        oReturnValue.getContentPane().setLayout(new BorderLayout());
        oReturnValue.getContentPane().add(oDialogWrapper, BorderLayout.CENTER);

        ////////////////////////////////////////////////
        // Add the button panel if neccessary...
        ////////////////////////////////////////////////
        if(ui.getUIButtonPanel() != null)
        {
                oController.add(ui.getUIButtonPanel(), BorderLayout.SOUTH);
        }

        ////////////////////////////////////////////////
        // Add the status panel if neccessary...
        ////////////////////////////////////////////////
        if(ui.getStatusContribution() != null)
        {
            // get the status panel
            JComponent oStatusPanel = UIStatusAreaService.getStatusAreaService().createStatusAreaDecorator(ui.getStatusContribution());
            // The status panel goes at the content pane's south, outside the help decorator. The
            // button panel, by contrast, sits inside it.
            oReturnValue.getContentPane().add(oStatusPanel, BorderLayout.SOUTH);
        }

        ////////////////////////////////////////////////
        // Add a close listener
        ////////////////////////////////////////////////
        final UIDialog oLocalDialog = oReturnValue;

        // there are a couple of different things we'll be doing with this listener..
        final WindowAdapter oCloseAdapter = new WindowAdapter() 
        
        {
            public void windowClosed(WindowEvent e)
            {
                UIField.unhookForCustomization(oLocalDialog);
            }
            // Default close is set to do nothing, so the title-bar close lands here. Preferences
            // dialogs close through their own userCancel. Other contexts get notifyClosing, and a
            // PsCloseVetoException keeps the dialog showing; a veto is only traced.
            public void windowClosing(WindowEvent e)
            {
                 if(ui instanceof UIPreferencesDialog)
                 {
                     ((UIPreferencesDialog)ui).userCancel();
                 }
                 else if(ui instanceof UIAdminPreferencesDialog)
                 {
                     ((UIAdminPreferencesDialog)ui).userCancel();
                 }
                 else
                 {
                        try
                        {
                            // Let them know we are going away
                            ui.notifyClosing();
                            // get rid of the dialog
                            oLocalDialog.setVisible(false);
                        }
                        catch(PsCloseVetoException eve)
                        {
                            if ( TMIsLoggable.isLoggable(Loggers.Trace, TMConstants.RAS_DEBUG1) )
                            {
                                Loggers.Trace.text(TMConstants.RAS_DEBUG1, CLASS_NAME,
                                    "windowClosing", // method name
                                    "closeVetoed" // short description
                                );
                            }
                        }
                }
            }

        };
        oReturnValue.addWindowListener(oCloseAdapter);

        ////////////////////////////////////////////////////////////////////////////////////
        // Add the escape as window close key the same as above but be careful to remove
        ////////////////////////////////////////////////////////////////////////////////////
        final ActionListener oActionListener = new ActionListener(){
            // Escape takes the same path as the window close button, so a veto applies to both in
            // the same way.
            public void actionPerformed(ActionEvent event)
            {
                 if(ui instanceof UIPreferencesDialog)
                 {
                     ((UIPreferencesDialog)ui).userCancel();
                 }
                 else if(ui instanceof UIAdminPreferencesDialog)
                 {
                     ((UIAdminPreferencesDialog)ui).userCancel();
                 }
                 else
                 {
                    try
                    {
                        // Let them know we are going away
                        ui.notifyClosing();
                        // get rid of the dialog
                        oLocalDialog.setVisible(false);
                    }
                    catch(PsCloseVetoException eve)
                    {
                        System.out.println("closeVetoed!");
                    }
                }
            }
        };
        // With WHEN_IN_FOCUSED_WINDOW, Escape works wherever focus is inside the dialog.
        oGuideBarWrapper.registerKeyboardAction(oActionListener,
                                                 KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                                                 JComponent.WHEN_IN_FOCUSED_WINDOW);

        ////////////////////////////////////////////////
        // If a title change is available, watch for that
        ////////////////////////////////////////////////
        final PropertyChangeListener _oTitleChange = new PropertyChangeListener(){
            public void propertyChange(PropertyChangeEvent _oEvent)
            {
                if(_oEvent.getPropertyName() == "Text changed")
                {
                    // reset the title in this case...
                    oLocalDialog.setTitle(ui.getTitleContribution().getText());
                }
            }
        };

        if(ui.getTitleContribution() != null)
        {
            // Removed once show() returns, so the title contribution no longer holds the dialog
            // after it is disposed.
            ui.getTitleContribution().addPropertyChangeListener(_oTitleChange); // remove later...
        }

        if(ui.getDefaultButton() !=null)
        {
            oReturnValue.getRootPane().setDefaultButton(ui.getDefaultButton());
        }

        if(ui.getFirstFocusableComponent() !=null)
        {
            UIFocusRequester.setFocus(ui.getFirstFocusableComponent());
        }

        // SIZE TO CONTENT!
        oReturnValue.pack();

        // The saved window coordinates are keyed by the component's class name. If restoring fails
        // for any reason, the dialog is centered on the packed size instead.
        try
        {
            UIWindowCoordinatesPreference.restoreWindow(oReturnValue, ui.getJComponent().getClass().getName());
        }
        catch (Exception e)
        {
             // fall back to centering on the screen
             com.syrerio.pfdk.uil.util.UilWindowUtils.centerOnScreen(oReturnValue);
        }

        // Unhooked both in windowClosed and again after show() returns.
        UIField.hookForCustomization(oLocalDialog);
   
        ////////////////////////////////////////////////
        // show the dialog
        ////////////////////////////////////////////////
        oLocalDialog.show();

        ////////////////////////////////////////////////
        // cleanup
        ////////////////////////////////////////////////
        if(ui.getTitleContribution() != null)
            ui.getTitleContribution().removePropertyChangeListener(_oTitleChange);

        // The close adapter is removed before dispose(), so its windowClosed does not run during
        // teardown. The unhook is done explicitly below instead.
        oLocalDialog.removeWindowListener(oCloseAdapter);
        oGuideBarWrapper.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0));

        UIField.unhookForCustomization(oLocalDialog);

        // The context is told it is closed after all listeners and bindings are gone, and before
        // the dialog is disposed.
        ui.notifyClosed();
        oLocalDialog.dispose();
    }

}
