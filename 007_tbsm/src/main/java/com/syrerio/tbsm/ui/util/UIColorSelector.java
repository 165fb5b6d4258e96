/*
 * Builds a titled panel of three labelled color choosers for the foreground, selection foreground
 * and selection background colors, laid out in a grid. The constructors call initialize, which
 * places each widget by grid cell. Each widget is made lazily by its getter and kept in a field,
 * so the layout code and the public color accessors all reach the same instances. The color
 * getters and setters pass straight through to the matching chooser. Disabling the selection
 * foreground pair also moves the selection background pair into its cells, and enabling it moves
 * them back.
 */
package com.syrerio.tbsm.ui.util;

import com.syrerio.pfdk.uil.util.UilTitledPanel;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.nls.MessageConstants;

import java.awt.Color;
import java.awt.GridBagLayout;
import java.awt.LayoutManager;

import javax.swing.JLabel;

/**
 *<p> 
 * 
 * Titled panel with color choosers for the foreground, selection foreground
 * and selection background colors.
 * 
 *************************************************************************** */
public class UIColorSelector extends UilTitledPanel implements MessageConstants, TMConstants {
    private static final String COPYRIGHT =

        "\n\nLicensed Materials - Property of Acme Software Inc.\n5724-C51\n"
            + "(C) Copyright by Acme Software Inc. 2001, 2003.  All rights reserved.\n\n"
            + "US Government Users Restricted Rights - Use, duplication, or\n"
            + "disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.\n\n";

    private static final String CLASS_NAME = UIColorSelector.class.getName();
    /**
     * Filler at grid cell (4,4) that absorbs extra space; see initialize.
     */
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjSpacer1 = null;
    private com.syrerio.tbsm.ui.util.UIColorChooser ivjForegroundChooser = null;
    private JLabel ivjForegroundColorLabel = null;
    private com.syrerio.tbsm.ui.util.UIColorChooser ivjSelectionBackgroundChooser = null;
    private JLabel ivjSelectionBackgroundLabel = null;
    private com.syrerio.tbsm.ui.util.UIColorChooser ivjSelectionForegroundChooser = null;
    private JLabel ivjSelectionForegroundLabel = null;
    /**
     * Filler at cell (1,3) between the two selection pairs; setSelectionForegroundColorEnabled
     * removes it on disable and adds it back on enable.
     */
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjGridSpacer2 = null;

    public UIColorSelector() {
        super();
        // Runs after super() so the panel exists before widgets are added to it.
        initialize();
    }

    /**
     * @param borderTitle java.lang.String
     */
    public UIColorSelector(String borderTitle) {
        super(borderTitle);
        initialize();
        // initialize ends by setting a title from the text bundle, so this call must come after it
        // for the caller's borderTitle to be the one shown.
        setTitle(borderTitle);
    }

    /**
     * @param borderTitle java.lang.String
     */
    public UIColorSelector(String borderTitle, int borderStyle) {
        super(borderTitle, borderStyle);
        initialize();
        // Same order as the one-argument constructor: borderTitle overrides the bundle title set
        // inside initialize.
        setTitle(borderTitle);
    }

    private static void getBuilderData() {
    }

    /**
     * Return the Spacer1 property value.
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private UIGuiGridSpacer getSpacer1() {
        // Creates the widget on the first call only and caches it, so every later call returns the
        // same instance. If construction throws, handleException swallows it, the field stays
        // null, this call returns null and the next call tries again.
        if (ivjSpacer1 == null) {
            try {
                ivjSpacer1 = new UIGuiGridSpacer();
                ivjSpacer1.setName("Spacer1");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSpacer1;
    }

    /**
     * The exception thrown for all private methods in this class will be handled
     * by calling this method, rather than throwing the exception. The body is
     * empty, so such exceptions are ignored.
     */
    private void handleException(java.lang.Throwable exception) {
    }

    /**
     * Main initialize method from Visual Age.
     */
    private void initialize() {
        try {
            this.setName("UIColorSelector");
            // This 253 by 184 size is what main copies to the frame before adding the window
            // borders.
            this.setSize(253, 184);

            // Replaced by the bundle title at the end of this method.
            this.setTitle("Colors");

            java.awt.GridBagConstraints constraintsSpacer1 = new java.awt.GridBagConstraints();
            // Cell (4,4) lies below and to the right of every other widget. Its weights of 1.0 are
            // the only nonzero weights in the grid, so all extra width and height goes to this
            // cell and the other widgets stay packed at the top left.
            constraintsSpacer1.gridx = 4;
            constraintsSpacer1.gridy = 4;
            constraintsSpacer1.anchor = java.awt.GridBagConstraints.NORTHWEST;
            constraintsSpacer1.weightx = 1.0;
            constraintsSpacer1.weighty = 1.0;
            constraintsSpacer1.insets = new java.awt.Insets(4, 4, 4, 4);
            this.add(getSpacer1(), constraintsSpacer1);

            java.awt.GridBagConstraints constraintsForegroundColorLabel =
                new java.awt.GridBagConstraints();
            // Column 0 holds, from row 0 to row 3: foreground label, foreground chooser, selection
            // foreground label, selection foreground chooser.
            constraintsForegroundColorLabel.gridx = 0;
            constraintsForegroundColorLabel.gridy = 0;
            constraintsForegroundColorLabel.anchor = java.awt.GridBagConstraints.NORTHWEST;
            constraintsForegroundColorLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            this.add(getForegroundColorLabel(), constraintsForegroundColorLabel);

            java.awt.GridBagConstraints constraintsForegroundChooser =
                new java.awt.GridBagConstraints();
            constraintsForegroundChooser.gridx = 0;
            constraintsForegroundChooser.gridy = 1;
            constraintsForegroundChooser.anchor = java.awt.GridBagConstraints.NORTHWEST;
            constraintsForegroundChooser.insets = new java.awt.Insets(4, 4, 4, 4);
            this.add(getForegroundChooser(), constraintsForegroundChooser);

            java.awt.GridBagConstraints constraintsSelectionForegroundLabel =
                new java.awt.GridBagConstraints();
            constraintsSelectionForegroundLabel.gridx = 0;
            constraintsSelectionForegroundLabel.gridy = 2;
            constraintsSelectionForegroundLabel.anchor = java.awt.GridBagConstraints.NORTHWEST;
            constraintsSelectionForegroundLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            this.add(getSelectionForegroundLabel(), constraintsSelectionForegroundLabel);

            java.awt.GridBagConstraints constraintsSelectionForegroundChooser =
                new java.awt.GridBagConstraints();
            constraintsSelectionForegroundChooser.gridx = 0;
            constraintsSelectionForegroundChooser.gridy = 3;
            constraintsSelectionForegroundChooser.anchor = java.awt.GridBagConstraints.NORTHWEST;
            constraintsSelectionForegroundChooser.insets = new java.awt.Insets(4, 4, 4, 4);
            this.add(getSelectionForegroundChooser(), constraintsSelectionForegroundChooser);

            java.awt.GridBagConstraints constraintsSelectionBackgroundLabel =
                new java.awt.GridBagConstraints();
            // The selection background pair sits in column 2 on the same rows (2 and 3) as the
            // selection foreground pair, so the two pairs appear side by side.
            constraintsSelectionBackgroundLabel.gridx = 2;
            constraintsSelectionBackgroundLabel.gridy = 2;
            constraintsSelectionBackgroundLabel.anchor = java.awt.GridBagConstraints.NORTHWEST;
            constraintsSelectionBackgroundLabel.insets = new java.awt.Insets(4, 4, 4, 4);
            this.add(getSelectionBackgroundLabel(), constraintsSelectionBackgroundLabel);

            java.awt.GridBagConstraints constraintsSelectionBackgroundChooser =
                new java.awt.GridBagConstraints();
            constraintsSelectionBackgroundChooser.gridx = 2;
            constraintsSelectionBackgroundChooser.gridy = 3;
            constraintsSelectionBackgroundChooser.anchor = java.awt.GridBagConstraints.NORTHWEST;
            constraintsSelectionBackgroundChooser.insets = new java.awt.Insets(4, 4, 4, 4);
            this.add(getSelectionBackgroundChooser(), constraintsSelectionBackgroundChooser);

            java.awt.GridBagConstraints constraintsGridSpacer2 = new java.awt.GridBagConstraints();
            // No anchor is set, so this spacer keeps the default CENTER anchor;
            // setSelectionForegroundColorEnabled sets CENTER again when it re-adds the spacer.
            constraintsGridSpacer2.gridx = 1;
            constraintsGridSpacer2.gridy = 3;
            constraintsGridSpacer2.insets = new java.awt.Insets(4, 4, 4, 4);
            this.add(getGridSpacer2(), constraintsGridSpacer2);

        } catch (java.lang.Throwable ivjExc) {
            handleException(ivjExc);
        }
        // Outside the try block, so this title replaces "Colors" even if a layout step above
        // failed, and an exception thrown here reaches the constructor's caller.
        this.setTitle(com.syrerio.tbsm.common.TMServices.getTextBundle().getNLSText("s6050"));
    }

    /**
     * main entrypoint - starts the part when it is run as an application
     * 
     * @param args java.lang.String[]
     */
    public static void main(java.lang.String[] args) {
        try {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            UIColorSelector titledPanel = new UIColorSelector();
            frame.setContentPane(titledPanel);
            // The panel size alone would include the frame borders; the insets are only known
            // after show, so the frame is enlarged afterwards. For example, with left and right
            // insets of 4, the width becomes 253 + 4 + 4 = 261 and the content area stays 253
            // wide.
            frame.setSize(titledPanel.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter() {
                public void windowClosing(java.awt.event.WindowEvent e) {
                    // Closing the window ends the whole JVM, since this entry point exists only to
                    // show the panel on its own.
                    System.exit(0);
                };
            });
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(
                frame.getWidth() + insets.left + insets.right,
                frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        } catch (Throwable exception) {
            System.err.println("Exception occurred in main() of com.syrerio.pfdk.uil.util.UilTitledPanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Return the ForegroundChooser property value.
     * 
     * @return com.syrerio.tbsm.ui.util.UIColorChooser
     */
    public com.syrerio.tbsm.ui.util.UIColorChooser getForegroundChooser() {
        if (ivjForegroundChooser == null) {
            try {
                ivjForegroundChooser = new com.syrerio.tbsm.ui.util.UIColorChooser();
                ivjForegroundChooser.setName("ForegroundChooser");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjForegroundChooser;
    }

    /**
     * @return java.awt.Color
     */
    public Color getForegroundColor() {
        // Goes through the getter, so asking for a color before the panel is laid out still
        // creates the chooser and reads from it.
        return getForegroundChooser().getColor();
    }

    /**
     * Return the ForegroundColorLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getForegroundColorLabel() {
        if (ivjForegroundColorLabel == null) {
            try {
                ivjForegroundColorLabel = new JLabel();
                ivjForegroundColorLabel.setName("ForegroundColorLabel");
                ivjForegroundColorLabel.setText("JLabel1");
                // The bundle text replaces the placeholder set just before, so the label shows the
                // text for key s6051.
                ivjForegroundColorLabel.setText(
                    com.syrerio.tbsm.common.TMServices.getTextBundle().getNLSText("s6051"));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjForegroundColorLabel;
    }

    /**
     * @param newValue java.awt.Color
     */
    public void setForegroundColor(Color newValue) {
        // The value is handed to the chooser unchanged; what a null color does depends on
        // UIColorChooser.
        getForegroundChooser().setColor(newValue);
    }

    /**
     * Return the SelectionBackgroundChooser property value.
     * 
     * @return com.syrerio.tbsm.ui.util.UIColorChooser
     */
    public com.syrerio.tbsm.ui.util.UIColorChooser getSelectionBackgroundChooser() {
        if (ivjSelectionBackgroundChooser == null) {
            try {
                ivjSelectionBackgroundChooser = new com.syrerio.tbsm.ui.util.UIColorChooser();
                ivjSelectionBackgroundChooser.setName("SelectionBackgroundChooser");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSelectionBackgroundChooser;
    }

    /**
     * @return java.awt.Color
     */
    public Color getSelectionBackgroundColor() {
        return getSelectionBackgroundChooser().getColor();
    }

    /**
     * Return the SelectionBackgroundLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSelectionBackgroundLabel() {
        if (ivjSelectionBackgroundLabel == null) {
            try {
                ivjSelectionBackgroundLabel = new JLabel();
                ivjSelectionBackgroundLabel.setName("SelectionBackgroundLabel");
                ivjSelectionBackgroundLabel.setText("JLabel1");
                ivjSelectionBackgroundLabel.setText(
                    com.syrerio.tbsm.common.TMServices.getTextBundle().getNLSText("s6053"));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSelectionBackgroundLabel;
    }

    /**
     * Return the SelectionForegroundChooser property value.
     * 
     * @return com.syrerio.tbsm.ui.util.UIColorChooser
     */
    public com.syrerio.tbsm.ui.util.UIColorChooser getSelectionForegroundChooser() {
        if (ivjSelectionForegroundChooser == null) {
            try {
                ivjSelectionForegroundChooser = new com.syrerio.tbsm.ui.util.UIColorChooser();
                ivjSelectionForegroundChooser.setName("SelectionForegroundChooser");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSelectionForegroundChooser;
    }

    /**
     * @return java.awt.Color
     */
    public Color getSelectionForegroundColor() {
        return getSelectionForegroundChooser().getColor();
    }

    /**
     * Return the SelectionForegroundLabel property value.
     * 
     * @return javax.swing.JLabel
     */
    private JLabel getSelectionForegroundLabel() {
        if (ivjSelectionForegroundLabel == null) {
            try {
                ivjSelectionForegroundLabel = new JLabel();
                ivjSelectionForegroundLabel.setName("SelectionForegroundLabel");
                ivjSelectionForegroundLabel.setText("JLabel1");
                ivjSelectionForegroundLabel.setText(
                    com.syrerio.tbsm.common.TMServices.getTextBundle().getNLSText("s6052"));
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjSelectionForegroundLabel;
    }

    /**
     * Sets the selection background color.
     * 
     * @param c java.awt.Color
     */
    public void setSelectionBackgroundColor(Color c) {
        getSelectionBackgroundChooser().setColor(c);
    }

    /**
     * Sets the selection foreground color.
     * 
     * @param c java.awt.Color
     */
    public void setSelectionForegroundColor(Color c) {
        getSelectionForegroundChooser().setColor(c);
    }

    /**
     * Enables or disables the foreground color panel.
     * 
     * @param enabled boolean
     */
    public void setForegroundColorEnabled(boolean enabled) {
        // The label and chooser change together, and nothing is moved, unlike the selection
        // foreground pair.
        getForegroundColorLabel().setEnabled(enabled);
        getForegroundChooser().setEnabled(enabled);
    }

    /**
     * Enables or disables the selection background color panel.
     * 
     * @param enabled boolean
     */
    public void setSelectionBackgroundColorEnabled(boolean enabled) {
        getSelectionBackgroundLabel().setEnabled(enabled);
        getSelectionBackgroundChooser().setEnabled(enabled);
    }

    /**
     * Enables or disables the selection foreground color panel.
     * 
     * @param enabled boolean
     */
    public void setSelectionForegroundColorEnabled(boolean enabled) {
        //first check for state change
        if (getSelectionForegroundLabel().isEnabled() != enabled) {
            // This runs only when the requested state differs from the label's current one. The
            // label is private and only this method changes its enabled flag, so repeated calls
            // with the same value do nothing and the widgets cannot be moved twice. On a
            // non-GridBagLayout layout only the enabled flags change.
            getSelectionForegroundLabel().setEnabled(enabled);
            getSelectionForegroundChooser().setEnabled(enabled);

            // Disabling moves the selection background pair into the selection foreground cells.
            // Enabling puts both pairs and the spacer back where initialize placed them.
            if (enabled == false) {
                // move the selection background widgets into the selection foreground cells
                LayoutManager layoutManager = this.getLayout();
                // A layout other than GridBagLayout is left untouched; only the enabled flags
                // change.
                if (layoutManager instanceof GridBagLayout) {
                    GridBagLayout gbl = (GridBagLayout) layoutManager;
                    // GridBagLayout.getConstraints returns a copy. It must be read before the
                    // remove below, because removing a component drops its entry and a later
                    // lookup would give default constraints. For the initial layout this copy is
                    // cell (0,2).
                    java.awt.GridBagConstraints selectionForegroundLabelConstraints = gbl.getConstraints(getSelectionForegroundLabel());
                    this.remove(getSelectionForegroundLabel());
                    this.remove(getSelectionBackgroundLabel());
                    // The selection background label is re-added into (0,2), the cell just freed
                    // by the selection foreground label. The selection foreground label stays out
                    // of the panel until it is enabled again.
                    this.add(getSelectionBackgroundLabel(), selectionForegroundLabelConstraints);

                    // Same pattern for the choosers: the copy is cell (0,3), which the selection
                    // background chooser takes over.
                    java.awt.GridBagConstraints selectionForegroundChooserConstraints = gbl.getConstraints(getSelectionForegroundChooser());
                    this.remove(getSelectionForegroundChooser());
                    this.remove(getSelectionBackgroundChooser());
                    this.add(getSelectionBackgroundChooser(), selectionForegroundChooserConstraints);

                    // With the spacer gone, columns 1 and 2 have no widgets, so the moved pair
                    // shows in column 0 where the disabled pair was.
                    this.remove(getGridSpacer2());
                }
            } else if (this.getLayout() instanceof GridBagLayout) {
                // move the selection background widgets back to column 2 and re-add the
                // selection foreground widgets and the spacer
                GridBagLayout gbl = (GridBagLayout) this.getLayout();
                // Because of the guard, this runs only after a disable. If that disable happened
                // under a GridBagLayout, the background label now holds the foreground cell, for
                // example (0,2), and the copy read here is that cell.
                java.awt.GridBagConstraints constraints = gbl.getConstraints(getSelectionBackgroundLabel());
                // GridBagLayout stores its own clone of the constraints on add, so setting gridx
                // on the same object afterwards does not move the label just added.
                this.add(getSelectionForegroundLabel(), constraints);
                constraints.gridx = 2;
                // Moves the background label back to its own column: (0,2) becomes (2,2).
                gbl.setConstraints(getSelectionBackgroundLabel(), constraints);
                constraints = gbl.getConstraints(getSelectionBackgroundChooser());
                this.add(getSelectionForegroundChooser(), constraints);
                constraints.gridx = 2;
                // Same for the choosers: the foreground chooser takes (0,3) and the background
                // chooser returns to (2,3).
                gbl.setConstraints(getSelectionBackgroundChooser(), constraints);
                constraints.gridx = 1;
                // The copied constraints carry the choosers' NORTHWEST anchor, so CENTER is set
                // again to match where initialize placed the spacer, at (1,3) with 4-pixel insets.
                constraints.anchor = java.awt.GridBagConstraints.CENTER;
                this.add(getGridSpacer2(), constraints);
            }
        }
    }
    /**
     * Return the GridSpacer2 property value.
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getGridSpacer2() {
        // Same lazy create-and-cache pattern as getSpacer1; a failed construction leaves null and
        // is retried on the next call.
        if (ivjGridSpacer2 == null) {
            try {
                ivjGridSpacer2 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjGridSpacer2.setName("GridSpacer2");
            } catch (java.lang.Throwable ivjExc) {
                handleException(ivjExc);
            }
        }
        return ivjGridSpacer2;
    }
}
