/*
 * Builds a Swing settings panel with two sliders and two check boxes that control how a topology
 * view zooms and pans, and moves those settings between the panel and a TMPreferences store. The
 * constructor lays out the controls, each created lazily by its getter. initData then reads four
 * preference keys, keeps them in the init fields and pushes them into the controls. isDataChanged
 * compares the controls with those kept values. saveData writes back only the keys whose control
 * differs and makes the new values the baseline. The zoom increment is stored as a fraction but
 * shown on the slider in hundredths, so both directions scale by 100.
 */
package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMPreferences;
import com.syrerio.tbsm.common.TMServices;
import com.syrerio.tbsm.common.nls.MessageConstants;

import javax.swing.JLabel;
import javax.swing.JPanel;

public class UIGroupTopologyZoom extends JPanel implements MessageConstants, TMConstants
{

    private static final String COPYRIGHT = "\n\nLicensed Materials - Property of Sample Vendor\n5724-C51\n(C) Copyright by Sample Vendor 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Sample Vendor.\n\n";

    /**
     * Holds the Class object that the CLASS_NAME initializer looks up; it is null until then, and
     * once set the lookup by name is skipped.
     */
    static Class uiGroupTopologyZoomClass;

    /**
     * Resolves to the fully qualified name of this class; if the class can't be found by name,
     * loadClass throws NoClassDefFoundError while the class is being initialized.
     */
    private static final String CLASS_NAME = (uiGroupTopologyZoomClass != null ? uiGroupTopologyZoomClass : (uiGroupTopologyZoomClass = loadClass("com.syrerio.tbsm.ui.prop.UIGroupTopologyZoom"))).getName();

    /**
     * Major tick spacing of the zoom slider, in hundredths: over its 5 to 50 range this puts ticks
     * at 5, 10 and so on up to 50, ten in all.
     */
    private static final int ZOOM_INCREMENT_TICK_SPACING = 5;
    /**
     * Major tick spacing of the pan slider: over its 50 to 200 range this gives ticks at 50, 100,
     * 150 and 200.
     */
    private static final int PAN_INCREMENT_TICK_SPACING = 50;
    private static final int ZOOM_LIMIT_DELTA = 50;

    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjGridSpacer = null;
    private com.syrerio.tbsm.ui.util.UICheckBox ivjShowZoomSlider = null;
    private com.syrerio.tbsm.ui.util.UICheckBox ivjShowPanButtons = null;
    /**
     * Zoom increment as a fraction, as last read by initData or written by saveData; isDataChanged
     * compares the slider value, divided by 100, against it.
     */
    private double initZoomIncrement_ = 0;
    private double initZoomLimit_ = 0;
    /**
     * Pan increment in the slider's own units, as last loaded or saved.
     */
    private int initPanIncrement_ = 0;
    /**
     * Check box states as last loaded or saved; both stay false until initData reads a non-null
     * preferences store.
     */
    private boolean initShowZoomInView_ = false;
    private boolean initShowPanInView_ = false;
    private com.syrerio.tbsm.ui.util.UILabeledSlider ivjZoomIncrement = null;
    private com.syrerio.tbsm.ui.util.UILabeledSlider ivjPanIncrement = null;
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjGridSpacer2 = null;
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer ivjGridSpacer3 = null;
	/**
	 * Store given to initData; saveData writes only when it is non-null.
	 */
	private TMPreferences preferences_ = null;


    /**
    * Creates the zoom and pan settings panel.
    */
    public UIGroupTopologyZoom()
    {
        super();
        // Builds and places every control, so from here on the getters return the existing
        // instances.
        initialize();
    }



    private static void getBuilderData() {}



    /**
     * Return the GridSpacer property value.
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getGridSpacer()
    {
        // Created once on the first call, and later calls return the same instance; if
        // construction throws, handleException has an empty body, so the field stays null and null
        // is returned.
        if (ivjGridSpacer == null)
        {
            try
            {
                ivjGridSpacer = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjGridSpacer.setName("GridSpacer");
            }
            catch (java.lang.Throwable e)
            {
                handleException(e);
            }
        }
        return ivjGridSpacer;
    }



    /**
    * Called whenever the part throws an exception.
    * @param exception java.lang.Throwable
    */
    private void handleException(Throwable exception) {}


    /**
     * Initialize the class.
     */
    private void initialize()
    {
		try
		{
			setName("GroupLayout");                                                
			setLayout(new java.awt.GridBagLayout());
			// Initial size, which main copies to its frame; inside a parent container the layout
			// manager decides the real size.
			setSize(582, 385);

			// The controls form one column: zoom slider in row 0, pan slider in row 2 with spacers
			// in rows 1 and 3, and the two check boxes in rows 4 and 5. They are added in a
			// different order from their rows, which does not matter because GridBagLayout places
			// each one by its gridx and gridy.
			java.awt.GridBagConstraints constraintsShowZoomSlider = new java.awt.GridBagConstraints();
			constraintsShowZoomSlider.gridx = 0;
			constraintsShowZoomSlider.gridy = 4;
			constraintsShowZoomSlider.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsShowZoomSlider.anchor = java.awt.GridBagConstraints.NORTHWEST;
			constraintsShowZoomSlider.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getShowZoomSlider(), constraintsShowZoomSlider);

			java.awt.GridBagConstraints constraintsShowPanButtons = new java.awt.GridBagConstraints();
			constraintsShowPanButtons.gridx = 0;
			constraintsShowPanButtons.gridy = 5;
			constraintsShowPanButtons.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsShowPanButtons.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getShowPanButtons(), constraintsShowPanButtons);

			// The only component with weights sits in column 1, row 6, below and to the right of
			// everything else; it takes all spare width and height, so the controls stay packed
			// into the top-left corner at their preferred sizes.
			java.awt.GridBagConstraints constraintsGridSpacer = new java.awt.GridBagConstraints();
			constraintsGridSpacer.gridx = 1;
			constraintsGridSpacer.gridy = 6;
			constraintsGridSpacer.fill = java.awt.GridBagConstraints.BOTH;
			constraintsGridSpacer.weightx = 1.0;
			constraintsGridSpacer.weighty = 1.0;
			constraintsGridSpacer.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getGridSpacer(), constraintsGridSpacer);

			java.awt.GridBagConstraints constraintsZoomIncrement = new java.awt.GridBagConstraints();
			constraintsZoomIncrement.gridx = 0;
			constraintsZoomIncrement.gridy = 0;
			constraintsZoomIncrement.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsZoomIncrement.anchor = java.awt.GridBagConstraints.NORTHWEST;
			constraintsZoomIncrement.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getZoomIncrement(), constraintsZoomIncrement);

			java.awt.GridBagConstraints constraintsPanIncrement = new java.awt.GridBagConstraints();
			constraintsPanIncrement.gridx = 0;
			constraintsPanIncrement.gridy = 2;
			constraintsPanIncrement.fill = java.awt.GridBagConstraints.HORIZONTAL;
			constraintsPanIncrement.anchor = java.awt.GridBagConstraints.NORTHWEST;
			constraintsPanIncrement.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getPanIncrement(), constraintsPanIncrement);

			// Unweighted spacers add a fixed gap between the zoom slider, the pan slider and the
			// check boxes.
			java.awt.GridBagConstraints constraintsGridSpacer2 = new java.awt.GridBagConstraints();
			constraintsGridSpacer2.gridx = 0;
			constraintsGridSpacer2.gridy = 1;
			constraintsGridSpacer2.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getGridSpacer2(), constraintsGridSpacer2);

			java.awt.GridBagConstraints constraintsGridSpacer3 = new java.awt.GridBagConstraints();
			constraintsGridSpacer3.gridx = 0;
			constraintsGridSpacer3.gridy = 3;
			constraintsGridSpacer3.insets = new java.awt.Insets(4, 4, 4, 4);
			add(getGridSpacer3(), constraintsGridSpacer3);
		} catch (java.lang.Throwable e)
		{
			handleException(e);
		}
    }


    /**
     * Starts the application.
     * @param args an array of command-line arguments
     */
    public static void main(java.lang.String[] args)
    {
        try
        {
            javax.swing.JFrame frame = new javax.swing.JFrame();
            UIGroupTopologyZoom aUIGroupLayout;
            aUIGroupLayout = new UIGroupTopologyZoom();
            frame.setContentPane(aUIGroupLayout);
            frame.setSize(aUIGroupLayout.getSize());
            frame.addWindowListener(new java.awt.event.WindowAdapter()
            {
                public void windowClosing(java.awt.event.WindowEvent e)
                {
                    System.exit(0);
                }
            }
            );
            // The frame is shown before its insets are read because the border sizes are only
            // known once it is displayable; the size is then grown so that the content area
            // matches the panel's 582 by 385.
            frame.show();
            java.awt.Insets insets = frame.getInsets();
            frame.setSize(frame.getWidth() + insets.left + insets.right,
                          frame.getHeight() + insets.top + insets.bottom);
            frame.setVisible(true);
        }
        catch (Throwable exception)
        {
            System.err.println("Exception occurred in main() of com.syrerio.tbsm.ui.util.UILabeledTitlePanel");
            exception.printStackTrace(System.out);
        }
    }

    /**
     * Return the ShowZoomSlider property value.
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getShowZoomSlider()
    {
        // Selected by default. If initData never receives a store, the box stays on while
        // initShowZoomInView_ is false, and isDataChanged then reports a change.
        if (ivjShowZoomSlider == null)
        {
            try
            {
                ivjShowZoomSlider = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjShowZoomSlider.setName("ShowZoomSlider");
                ivjShowZoomSlider.setText("I18N:UIGroupTopologyZoom_ShowZoomInView=Show zoom slider in the view window");
                ivjShowZoomSlider.setSelected(true);
            }
            catch (java.lang.Throwable e)
            {
                handleException(e);
            }
        }
        return ivjShowZoomSlider;
    }

    /**
     * Return the ShowPanButtons property value.
     * @return com.syrerio.tbsm.ui.util.UICheckBox
     */
    private com.syrerio.tbsm.ui.util.UICheckBox getShowPanButtons()
    {
        // Same default as the zoom check box: selected until initData loads the stored state.
        if (ivjShowPanButtons == null)
        {
            try
            {
                ivjShowPanButtons = new com.syrerio.tbsm.ui.util.UICheckBox();
                ivjShowPanButtons.setName("ShowPanButtons");
                ivjShowPanButtons.setText("I18N:UIGroupTopologyZoom_ShowPanInView=Show pan buttons in the view window");
                ivjShowPanButtons.setSelected(true);
            }
            catch (java.lang.Throwable e)
            {
                handleException(e);
            }
        }
        return ivjShowPanButtons;
    }



    /**
     * Loads the zoom and pan settings from the given preferences.
     * @param preferences the preferences to read from
     */
    public void initData(TMPreferences preferences)
    {
		// The store is kept even when null. In that case nothing below runs, the controls and init
		// fields keep their current values, and saveData returns false.
		this.preferences_ = preferences;
        if(this.preferences_ != null)
        {
            // Double.parseDouble accepts a trailing d, so the default 0.1d reads as 0.1; a value
            // that is not a number throws NumberFormatException out of this method before any
            // control is updated.
            initZoomIncrement_ = Double.parseDouble(
                    this.preferences_.getPreference("zoom_increment", "0.1d"));

            // Integer.parseInt likewise throws on text that isn't an integer; the default 100 lies
            // inside the pan slider's 50 to 200 range.
            initPanIncrement_ = Integer.parseInt(
                    this.preferences_.getPreference("pan_increment", "100"));

            // Boolean.valueOf yields true only for the text true, in any letter case; any other
            // text gives false.
            initShowZoomInView_ = Boolean.valueOf(
                    this.preferences_.getPreference("show_zoom_in_view", TMPreferences.WS_TOPO_SHOW_ZOOM_IN_VIEW_DEFAULT)).booleanValue();
            
            initShowPanInView_ = Boolean.valueOf(
                    this.preferences_.getPreference("show_pan_in_view", TMPreferences.WS_TOPO_SHOW_PAN_IN_VIEW_DEFAULT)).booleanValue();

            // The zoom slider works in hundredths, so 0.1 becomes 10. The product is rounded: 0.29
            // times 100 is 28.999999999999996 and shows as 29. The slider model clamps values
            // outside its range, and isDataChanged then reports a change.
            getShowZoomSlider().setSelected(initShowZoomInView_);
            // Like the zoom slider, the pan slider further down clamps stored values to its 50 to
            // 200 range: a stored 300 shows as 200, and isDataChanged then compares 300 with 200.
            getShowPanButtons().setSelected(initShowPanInView_);

            // zoom increment
            getZoomIncrement().getSlider().setValue((int)Math.round(initZoomIncrement_ * 100));

            // pan increment
            getPanIncrement().getSlider().setValue(initPanIncrement_);
        }
    }	
	

    /**
     * Determines whether or not the data was modified.
     * @return true if any setting differs from the loaded one
     */
    protected boolean isDataChanged()
    {
        // Reads what the controls show now and compares each value with the baseline from initData
        // or the last saveData.
        boolean changed = false;

		// get the most recent zoom increment value and pan increment value
        int mcvPanIncrement = getPanIncrement().getSlider().getValue();
        // Dividing by 100 undoes the scaling done in initData. The comparison is exact on doubles,
        // which holds for two-decimal values: a loaded 0.29 gives slider 29, and 29 / 100.0 is the
        // same double as 0.29. A stored 0.125 instead shows as 13 and compares as 0.13, so it
        // counts as changed.
        double mcvZoomIncrement = (double)getZoomIncrement().getSlider().getValue() / 100;

        // Any one of the four settings differing makes the result true.
        changed =   ((initZoomIncrement_ != mcvZoomIncrement) ||
                    (initPanIncrement_ != mcvPanIncrement) ||
                    (initShowZoomInView_ != getShowZoomSlider().isSelected()) ||
                    (initShowPanInView_ != getShowPanButtons().isSelected()));

        return changed;
    }


    /**
     * Return the GridSpacer2 property value.
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getGridSpacer2()
    {
        if (ivjGridSpacer2 == null)
        {
            try
            {
                ivjGridSpacer2 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjGridSpacer2.setName("GridSpacer2");
            }
            catch (java.lang.Throwable e)
            {
                handleException(e);
            }
        }
        return ivjGridSpacer2;
    }

    /**
     * Return the GridSpacer3 property value.
     * @return com.syrerio.tbsm.ui.util.UIGuiGridSpacer
     */
    private com.syrerio.tbsm.ui.util.UIGuiGridSpacer getGridSpacer3()
    {
        if (ivjGridSpacer3 == null)
        {
            try
            {
                ivjGridSpacer3 = new com.syrerio.tbsm.ui.util.UIGuiGridSpacer();
                ivjGridSpacer3.setName("GridSpacer3");
            }
            catch (java.lang.Throwable e)
            {
                handleException(e);
            }
        }
        return ivjGridSpacer3;
    }

    /**
     * Return the PanIncrement property value.
     * @return com.syrerio.tbsm.ui.util.UILabeledSlider
     */
    private com.syrerio.tbsm.ui.util.UILabeledSlider getPanIncrement()
    {
        if (ivjPanIncrement == null)
        {
            try
            {
                ivjPanIncrement = new com.syrerio.tbsm.ui.util.UILabeledSlider();
                ivjPanIncrement.setName("PanIncrement");
                ivjPanIncrement.setLabelText("I18N:UIGroupTopologyZoom_PanIncrement=Pan increment");
                // Labels sit only at the two ends of the range, and their texts come from the text
                // bundle; the zoom slider uses the same two keys for its own ends.
                java.util.Dictionary labels = new java.util.Hashtable();
                String value;
                value = TMServices.getTextBundle().getNLSText("s5013");

                // adjusted for 50% of normal
                labels.put(new Integer(50), new JLabel(value));
                value = TMServices.getTextBundle().getNLSText("s5014");

                // adjusted for 200% of normal
                labels.put(new Integer(200), new JLabel(value));

                // setPaintLabels makes the slider draw the two entries of the label table at their
                // values.
                ivjPanIncrement.getSlider().setLabelTable(labels);
                ivjPanIncrement.getSlider().setPaintLabels(true);
                ivjPanIncrement.getSlider().setMajorTickSpacing(PAN_INCREMENT_TICK_SPACING);
                // JSlider.isFilled is read by the Metal look and feel to fill the track up to the
                // thumb; other looks ignore it.
                ivjPanIncrement.getSlider().putClientProperty("JSlider.isFilled", Boolean.TRUE);

                // adjusted for 50% of normal
                ivjPanIncrement.getSlider().setMinimum(50);

                // adjusted for 200% of normal
                ivjPanIncrement.getSlider().setMaximum(200);
            }
            catch (java.lang.Throwable e)
            {
                handleException(e);
            }
        }
        return ivjPanIncrement;
    }

    /**
     * Return the ZoomIncrement property value.
     * @return com.syrerio.tbsm.ui.util.UILabeledSlider
     */
    private com.syrerio.tbsm.ui.util.UILabeledSlider getZoomIncrement()
    {
        if (ivjZoomIncrement == null)
        {
            try
            {
                ivjZoomIncrement = new com.syrerio.tbsm.ui.util.UILabeledSlider();
                ivjZoomIncrement.setName("ZoomIncrement");
                ivjZoomIncrement.setLabelText("I18N:UIGroupTopologyZoom_ZoomIncrement=Zoom increment");
                java.util.Dictionary labels = new java.util.Hashtable();
                String value;
                value = TMServices.getTextBundle().getNLSText("s5013");
                // Label positions 5 and 50 are the slider's ends, that is, increments of 0.05 and
                // 0.5.
                labels.put(new Integer(5), new JLabel(value));
                value = TMServices.getTextBundle().getNLSText("s5014");
                labels.put(new Integer(50), new JLabel(value));
                ivjZoomIncrement.getSlider().setLabelTable(labels);
                ivjZoomIncrement.getSlider().setPaintLabels(true);
                ivjZoomIncrement.getSlider().setMajorTickSpacing(ZOOM_INCREMENT_TICK_SPACING);
                ivjZoomIncrement.getSlider().putClientProperty("JSlider.isFilled", Boolean.TRUE);

                // slider values are percentages: 5 means an increment of 0.05
                ivjZoomIncrement.getSlider().setMinimum(5);

                // 50 means an increment of 0.5
                ivjZoomIncrement.getSlider().setMaximum(50);
            }
            catch (java.lang.Throwable e)
            {
                handleException(e);
            }
        }
        return ivjZoomIncrement;
    }


    /**
     * Save the current data.
     * @return true if the preferences were available and written
     */
    protected boolean saveData()
    {
		// Stays false only when there is no store; with a store it becomes true even if nothing
		// differed and no key was written.
		boolean persisted = false;

		if(this.preferences_ != null)
        {
            boolean showZoom =getShowZoomSlider().isSelected();
            if(initShowZoomInView_ != showZoom)
            {
                // String concatenation writes true or false, the same form that Boolean.valueOf
                // reads back in initData.
                this.preferences_.setPreference("show_zoom_in_view", "" + showZoom);
                // Moving the baseline after each write means a following isDataChanged returns
                // false for this setting.
                initShowZoomInView_ = showZoom;
            }

            boolean showPan =getShowPanButtons().isSelected();
            if(initShowPanInView_ != showPan)
            {
                this.preferences_.setPreference("show_pan_in_view", "" + showPan);
                initShowPanInView_ = showPan;
            }

            // zoom increment
            double incrementValue = (double)getZoomIncrement().getSlider().getValue() / 100;
            // Slider 15 gives 0.15, and Double.toString writes it as 0.15, which initData parses
            // back to the same double, so saving and reloading give the same value.
            if(initZoomIncrement_ != incrementValue)
            {
                this.preferences_.setPreference("zoom_increment", Double.toString(incrementValue));
                initZoomIncrement_ = incrementValue;
            }


            // pan increment
            int panValue = getPanIncrement().getSlider().getValue();
            // Pan values are stored as plain integers in the slider's units, from 50 to 200.
            if(initPanIncrement_ != panValue)
            {
                this.preferences_.setPreference("pan_increment", Integer.toString(panValue));
                initPanIncrement_ = panValue;
            }
            persisted = true;
        }

		return persisted;
    }
    /**
     * Turns the checked ClassNotFoundException into the unchecked NoClassDefFoundError, so the
     * method can be called from a static field initializer, which may not throw checked
     * exceptions.
     */
    static Class loadClass(java.lang.String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch (java.lang.ClassNotFoundException ex)
        {
            throw new java.lang.NoClassDefFoundError(ex.getMessage());
        }
    }
}
