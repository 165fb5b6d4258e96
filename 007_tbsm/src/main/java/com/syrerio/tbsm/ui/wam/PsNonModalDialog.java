/*
 * Builds a non-modal dialog around a UI context's component, or brings forward the dialog already
 * stored under the context's identifier in the shared table of PsWorkAreaManager. The content is
 * nested in layers: the component (wrapped in a scroll pane unless it scrolls itself) with an
 * optional button panel, an optional component-level help view, a help decorator and an optional
 * status area. Closing by the window button or by Escape runs the context's closing notification,
 * removes the table entry and disposes the dialog, while a veto exception keeps it open. The
 * window position is restored from preferences keyed by the component's class name, or else the
 * dialog is centered.
 */
package com.syrerio.tbsm.ui.wam;

import com.syrerio.intl.IntlPreferencesImpl;
import com.syrerio.pfdk.uil.help.UilComponentLevelHelpData;
import com.syrerio.pfdk.uil.help.UilComponentLevelHelpView;
import com.syrerio.pfdk.uil.util.UilWindowUtils;
import com.syrerio.tbsm.ui.dialogs.UIDialog;
import com.syrerio.tbsm.ui.external.IPsUIContext;
import com.syrerio.tbsm.ui.external.PsCloseVetoException;
import com.syrerio.tbsm.ui.external.PsHelpContribution;
import com.syrerio.tbsm.ui.help.PsHelpService;
import com.syrerio.tbsm.ui.indicator.UIStatusAreaService;
import com.syrerio.tbsm.ui.prop.UIPropertiesDialog;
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
 * Creates and displays a non-modal dialog for the supplied UI context,
 * reusing an already open dialog with the same identifier.
 */
public class PsNonModalDialog {

    public static UIDialog show(final IPsUIContext ui, Frame frame,
            boolean isActivate) {
        // Check if the non-modal dialog already exists.
        String keyWndId = ui.getIdentifier();
        final UIDialog d;
        // On reuse the existing dialog only gets a focus request; frame and isActivate are ignored
        // and nothing is rebuilt.
        if (PsWorkAreaManager.getNonModalDialogTable().containsKey(keyWndId)) {
            d = (UIDialog) PsWorkAreaManager.getNonModalDialogTable().get(keyWndId);
            d.requestFocus();
            return d;
        }

        JPanel panel = new JPanel(new BorderLayout());
        panel.setOpaque(false);
        if (ui.getJComponent() != null) {
            if (!ui.isSelfScrolling()) {
                // The override pads the preferred size by 2 pixels wide and 22 high, so a scroll
                // pane that would prefer 300 by 200 reports 302 by 222 when the dialog is packed.
                JComponent sp = new JScrollPane(ui.getJComponent()) {
                    public Dimension getPreferredSize() {
                        // Adjust the preferred size to account for scrollbars
                        Dimension dim = super.getPreferredSize();
                        dim.width += 2;
                        dim.height += 22;
                        return dim;
                    }
                };
                sp.setBorder(null);
                panel.add(sp, BorderLayout.CENTER);
            } else {
                panel.add(ui.getJComponent(), BorderLayout.CENTER);
            }
            panel.setBorder(null);
        }

        JPanel cp = new JPanel(new BorderLayout());
        cp.add(panel, BorderLayout.CENTER);
        cp.setOpaque(false);

        JPanel helpp = new JPanel(new BorderLayout(5, 0));
        helpp.add(cp, BorderLayout.CENTER);
        UilComponentLevelHelpData helpData = null;
        if (ui.getHelpContribution() != null) {
            helpData = ui.getHelpContribution().getComponentLevelHelpData();
        }
        // Help counts as present when there is an icon or at least one help component; a null
        // contribution or null help data gives false.
        boolean haveHelp = (helpData != null) ? ((helpData.getHelpIcon() != null) || ((helpData
                .getComponentLevelHelpComponents().length) > 0))
                : false;
        // The help view is only added when the caller asks for activation, even if help data
        // exists.
        if (isActivate && haveHelp) {
            IntlPreferencesImpl prefs = IntlPreferencesImpl.getDefault();
            UilComponentLevelHelpView helpView = new UilComponentLevelHelpView(
                    prefs, null, null, null);
            helpView.setComponentLevelHelpData(helpData);
            helpView.setOpaque(false);
            helpp.add(helpView, BorderLayout.WEST);
        }

        if (ui.getJComponent() != null)
            helpp.setBackground(ui.getJComponent().getBackground());

        d = new UIDialog(frame, "", false);

        PsHelpContribution hc = ui.getHelpContribution();
        JComponent hooked = PsHelpService.getHelpService()
                .createHelpDecorator(helpp, hc, "");

        JPanel wp = new JPanel(new BorderLayout());
        wp.add(hooked, BorderLayout.CENTER);

        if (ui.getStatusContribution() != null) {
            UIStatusAreaService sas = UIStatusAreaService.getStatusAreaService();
            JComponent comp = sas.createStatusAreaDecorator(ui
                    .getStatusContribution());
            wp.add(comp, BorderLayout.SOUTH);
        }

        if (ui.getJComponent() != null)
            d.setPanelClassName(ui.getJComponent().getClass().getName());
        if (ui.getTitleContribution() != null) {
            d.setTitle(ui.getTitleContribution().getText());
        }
        // The window button then only fires windowClosing, so the handler below decides whether to
        // dispose; after a veto the dialog stays visible.
        d.setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
        d.getContentPane().setLayout(new BorderLayout());
        d.getContentPane().add(wp, BorderLayout.CENTER);

        // The button panel goes in the south of cp, below the content but still inside the help
        // decorator and above any status area.
        if (ui.getUIButtonPanel() != null)
            cp.add(ui.getUIButtonPanel(), BorderLayout.SOUTH);

        WindowAdapter wl = new WindowAdapter() {
            // Runs after dispose and undoes what show set up: the customization hook and the
            // Escape binding, then the listener itself, before marking the dialog closed.
            public void windowClosed(WindowEvent e) {
                UIField.unhookForCustomization(d);
                hooked.unregisterKeyboardAction(KeyStroke.getKeyStroke(
                        KeyEvent.VK_ESCAPE, 0));
                d.removeWindowListener(this);
                d.setClosed(true);
            }

            public void windowClosing(WindowEvent e) {
                // Properties dialogs go through userCancel instead, so this handler neither
                // removes the table entry nor disposes the dialog for them.
                if (ui instanceof UIPropertiesDialog)
                    ((UIPropertiesDialog) ui).userCancel();
                else {
                    try {
                        if (d.getHelpAreaManager() != null)
                            d.getHelpAreaManager().closeHelp();
                        ui.notifyClosing();
                        String wndKey = ui.getIdentifier();
                        // The table entry is removed before dispose, so a later call to show with
                        // the same identifier builds a new dialog.
                        if (PsWorkAreaManager.getNonModalDialogTable()
                                .containsKey(wndKey))
                            PsWorkAreaManager.getNonModalDialogTable().remove(
                                    wndKey);
                        d.dispose();
                    } catch (PsCloseVetoException pve) {
                        System.out.println("closeVetoed!");
                    }
                }
            }
        };
        d.addWindowListener(wl);

        // Escape is bound for the whole focused window, so it works wherever focus sits; it
        // follows the windowClosing path except that the help area is not closed.
        hooked.registerKeyboardAction(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                if (ui instanceof UIPropertiesDialog)
                    ((UIPropertiesDialog) ui).userCancel();
                else {
                    try {
                        ui.notifyClosing();
                        String wndKey = ui.getIdentifier();
                        if (PsWorkAreaManager.getNonModalDialogTable()
                                .containsKey(wndKey))
                            PsWorkAreaManager.getNonModalDialogTable().remove(
                                    wndKey);
                        d.dispose();
                    } catch (PsCloseVetoException pve) {
                        System.out.println("closeVetoed!");
                    }
                }
            }
        }, KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0),
                JComponent.WHEN_IN_FOCUSED_WINDOW);

        final PropertyChangeListener pcl = new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                // On a text change the title is read again from the title contribution rather than
                // from the event.
                if (evt.getPropertyName() == "Text changed") {
                    d.setTitle(ui.getTitleContribution().getText());
                }
            }
        };
        if (ui.getTitleContribution() != null) {
            ui.getTitleContribution().addPropertyChangeListener(pcl);
        }

        if (ui.getDefaultButton() != null) {
            d.getRootPane().setDefaultButton(ui.getDefaultButton());
        }

        //set focus to a component if ui.getFirstFocusableComponent() returns something non-null.

        if (ui.getFirstFocusableComponent() != null)
            UIFocusRequester.setFocus(ui.getFirstFocusableComponent());

        //size and position the window, using preferences if the view is
        //being restored

        d.pack();

        // Any exception, including a NullPointerException when the context has no component, falls
        // back to centering the already packed dialog.
        try {
            UIWindowCoordinatesPreference.restoreWindow(d, ui.getJComponent()
                    .getClass().getName());
        } catch (Exception e) {
            UilWindowUtils.centerOnScreen(d);
        }
        // Paired with the unhook call in windowClosed.
        UIField.hookForCustomization(d);
        // Shown only after packing and positioning, so the dialog first appears at its final size
        // and place.
        d.show();

        return d;

    }

}
