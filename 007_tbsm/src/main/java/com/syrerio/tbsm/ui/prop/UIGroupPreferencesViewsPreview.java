/*
 * Swing panel that shows a titled preview area inside a scroll pane, which fills the panel with a
 * 4-pixel margin. The no-argument constructor calls initialize, which lazily creates the scroll
 * pane, and that step in turn lazily creates the titled panel and sets it as the viewport view.
 * Any Throwable in these builders goes to handleException, which does nothing, so a failure can
 * leave the panel partly built without any notice. The static main shows the panel alone in a
 * frame that ends the JVM when closed.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.ui.util.UILabeledTitlePanel;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.LayoutManager;

import javax.swing.JFrame;
import javax.swing.JScrollPane;

public class UIGroupPreferencesViewsPreview extends javax.swing.JPanel {
    /**
     * Stays null until the first call to getJScrollPaneViewsPreview, which creates it and reuses
     * it after that.
     */
    private JScrollPane ivjJScrollPaneViewsPreview = null;

    private UILabeledTitlePanel ivjUILabeledTitlePanelViewsPreview = null;

    public UIGroupPreferencesViewsPreview() {
        super();
        initialize();
    }

    /**
     * Only the no-argument constructor calls initialize, so this one and the other two leave the
     * panel empty, with no scroll pane or preview.
     */
    public UIGroupPreferencesViewsPreview(LayoutManager layout) {
        super(layout);
    }

    public UIGroupPreferencesViewsPreview(LayoutManager layout,
            boolean isDoubleBuffered) {
        super(layout, isDoubleBuffered);
    }

    public UIGroupPreferencesViewsPreview(boolean isDoubleBuffered) {
        super(isDoubleBuffered);
    }

    private static void getBuilderData() {
    }

    /**
	 * Return the JScrollPaneViewsPreview property value.
	 * 
	 * @return JScrollPane
	 */
    private JScrollPane getJScrollPaneViewsPreview() {
        if (ivjJScrollPaneViewsPreview == null) {
            try {
                ivjJScrollPaneViewsPreview = new JScrollPane();
                ivjJScrollPaneViewsPreview.setName("JScrollPaneViewsPreview");
                // The field is already set, so this recursive call returns it at once instead of
                // building a second pane; the argument creates the titled panel as a side effect.
                getJScrollPaneViewsPreview()
                        .setViewportView(
                                getUILabeledTitlePanelViewsPreview());
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjJScrollPaneViewsPreview;
    }

    /**
	 * Return the UILabeledTitlePanelViewsPreview property value.
	 * 
	 * @return UILabeledTitlePanel
	 */
    private UILabeledTitlePanel getUILabeledTitlePanelViewsPreview() {
        if (ivjUILabeledTitlePanelViewsPreview == null) {
            try {
                ivjUILabeledTitlePanelViewsPreview = new UILabeledTitlePanel();
                ivjUILabeledTitlePanelViewsPreview.setName("UILabeledTitlePanelViewsPreview");
                ivjUILabeledTitlePanelViewsPreview.setBounds(0, 0, 409, 138);
                // The whole string, key and English text together, is passed to setTitle as one
                // value.
                ivjUILabeledTitlePanelViewsPreview.setTitle("I18N:UIGroupPreferencesViewsPreview_TITLE=Resource display Preview");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjUILabeledTitlePanelViewsPreview;
    }

    /**
	 * Called whenever the part throws an exception.
	 * 
	 * @param exception
	 *            java.lang.Throwable
	 */
    private void handleException(java.lang.Throwable exception) {
    }

    /**
	 * Initialize the class.
	 */
    private void initialize() {
        try {
            setName("UIGroupPreferencesViewDemo");
            java.awt.GridBagConstraints constraintsJScrollPaneViewsPreview = new GridBagConstraints();
            constraintsJScrollPaneViewsPreview.gridx = 0;
            constraintsJScrollPaneViewsPreview.gridy = 0;
            // BOTH fill with weights of 1 in both directions makes the scroll pane take all extra
            // space when the panel is resized.
            constraintsJScrollPaneViewsPreview.fill = GridBagConstraints.BOTH;
            constraintsJScrollPaneViewsPreview.weightx = 1;
            constraintsJScrollPaneViewsPreview.weighty = 1;
            constraintsJScrollPaneViewsPreview.insets = new Insets(4, 4, 4, 4);
            // The layout must be set before add, because JPanel's default FlowLayout would ignore
            // the constraints object.
            setLayout(new GridBagLayout());
            // This size is the one main copies to the frame before adding the window borders.
            setSize(435, 148);
            add(getJScrollPaneViewsPreview(),
                    constraintsJScrollPaneViewsPreview);
        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
    }

    /**
	 * This is the main entry point for the application.
	 * 
	 * @param args
	 *            java.lang.String[]
	 */
    public static void main(java.lang.String[] args) {
        try {
            JFrame frame = new javax.swing.JFrame();
            UIGroupPreferencesViewsPreview aUIGroupPreferencesViewDemo;
            aUIGroupPreferencesViewDemo = new UIGroupPreferencesViewsPreview();
            frame.setContentPane(aUIGroupPreferencesViewDemo);
            frame.setSize(aUIGroupPreferencesViewDemo.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    System.exit(0);
                };
            });
            // Showing the frame first makes it displayable, so getInsets returns real border sizes
            // instead of zeros.
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            // The frame grows by its borders so the content area keeps the panel's size; for
            // example, with insets of 8 on each side, a width of 435 becomes 451.
            frame.setSize(frame.getWidth() + insets.left + insets.right, frame
                    .getHeight()
                    + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (java.lang.Throwable exception) {
            System.err
                    .println("Exception occurred in main() of javax.swing.JPanel");
            // The message goes to System.err, but the stack trace is printed to System.out.
            exception.printStackTrace(System.out);
        }
    }
}
