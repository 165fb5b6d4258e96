/*
 * Shows a grid with five rows named critical, high, medium, low and ignore. Each row has a label
 * and a bar that draws a current value against a threshold, and the first four rows also have a
 * read-only field showing the threshold number. A button sends its clicks to listeners that
 * callers register. The constructor builds the whole grid at once through lazy private getters,
 * each of which creates its widget on first use and returns the same instance afterwards. Callers
 * then use initData, setThresholdType (title, tooltips and type for every label and bar),
 * setValuesThreshold and setValuesCurrent; each value setter stores its number in a field and
 * forwards it to that row's widgets. A row's label is marked exceeded only when the current value
 * is strictly above the threshold stored at that moment.
 */
package com.syrerio.tbsm.ui.util;

import com.ibm.logging.IGate;
import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMPropagationMatrix;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.TMServices;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionListener;

import javax.swing.border.LineBorder;
import javax.swing.border.TitledBorder;

/**
 * The outer panel holds only the inner grid panel, at its center, so titles and borders are set on
 * that inner panel rather than on this one.
 */
public class UIThresholdMatrix extends javax.swing.JPanel implements TMConstants
{

  private static final String COPYRIGHT =
  "\n\nLicensed Materials - Property of Example Vendor\n" +
  "5724-C51\n" +
  "(C) Copyright by Example Vendor 2001, 2003.  All rights reserved.\n\n" +
  "US Government Users Restricted Rights - Use, duplication, or\n" +
  "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.\n\n";

  /**
   * Passed as the class argument to the trace entry and exit calls in initData.
   */
  private static final String CLASS_NAME = UIThresholdMatrix.class.getName();

  /**
   * The inner GridBagLayout panel that holds every widget; getJPanel1 creates and fills it on
   * first use, and initialize adds it at the center.
   */
  private javax.swing.JPanel ivjJPanel1 = null;
  /**
   * The text last given to setTitle, which appears in the inner panel's titled border.
   */
  private String title_ = null;
  /**
   * Holds the type number that setThresholdType sends to every label and bar. The starting value 3
   * is only stored here and reaches no widget until setThresholdType is called.
   */
  private int thresholdType_ = 3;

  /**
   * Stored per-row thresholds, each mirrored in its bar and, except for ignore, in a text field.
   * They are read whenever a current value is set, to decide that row's exceeded flag.
   */
  private int valueThresholdCritical_ = 0;
  private int valueThresholdHigh_ = 0;
  private int valueThresholdMedium_ = 0;
  private int valueThresholdLow_ = 0;
  /**
   * Starts as NO_THRESHOLD, and setValuesThreshold sets it back to NO_THRESHOLD every time,
   * whatever the matrix holds.
   */
  private int valueThresholdIgnore_ = NO_THRESHOLD;

  /**
   * Stored per-row current values. Each is compared with its threshold only inside its own setter,
   * never when a threshold changes later.
   */
  private int valueCurrentCritical_ = 0;
  private int valueCurrentHigh_ = 0;
  private int valueCurrentMedium_ = 0;
  private int valueCurrentLow_ = 0;
  private int valueCurrentIgnore_ = 0;

  private com.syrerio.tbsm.ui.util.UIThresholdLabel ivjThresholdLabelCritical = null;
  private com.syrerio.tbsm.ui.util.UIThresholdLabel ivjThresholdLabelHigh = null;
  private com.syrerio.tbsm.ui.util.UIThresholdLabel ivjThresholdLabelIgnore = null;
  private com.syrerio.tbsm.ui.util.UIThresholdLabel ivjThresholdLabelLow = null;
  private com.syrerio.tbsm.ui.util.UIThresholdLabel ivjThresholdLabelMedium = null;
  /**
   * Threshold marker used for the ignore row. That row has no text field and no exceeded check, so
   * -1 only ever reaches the ignore bar.
   */
  public static final int NO_THRESHOLD = -1;
  /**
   * Header labels for row 0: state above column 0, current value above column 1 and threshold
   * above column 2.
   */
  private javax.swing.JLabel ivjLabelCurrentValue = null;
  private javax.swing.JLabel ivjLabelState = null;
  private javax.swing.JLabel ivjLabelThreshold = null;
  /**
   * One bar per row in column 1. They get threshold, current value and type from this class's
   * setters.
   */
  private com.syrerio.tbsm.ui.util.UIThresholdBar ivjThresholdBarCritical = null;
  private com.syrerio.tbsm.ui.util.UIThresholdBar ivjThresholdBarHigh = null;
  private com.syrerio.tbsm.ui.util.UIThresholdBar ivjThresholdBarIgnore = null;
  private com.syrerio.tbsm.ui.util.UIThresholdBar ivjThresholdBarLow = null;
  private com.syrerio.tbsm.ui.util.UIThresholdBar ivjThresholdBarMedium = null;
  /**
   * Read-only fields in column 2, rows 1 to 4, filled by the threshold setters; the ignore row has
   * none.
   */
  private javax.swing.JTextField ivjTextFieldCritical = null;
  private javax.swing.JTextField ivjTextFieldHigh = null;
  private javax.swing.JTextField ivjTextFieldLow = null;
  private javax.swing.JTextField ivjTextFieldMedium = null;


  public static final int EVENT_TYPE_CHILD = 0;
  public static final int EVENT_TYPE_EXCEPTION = 1;



  public static final int CURRENT_EVENT = 0;
  public static final int THRESHOLD_EVENT = 1;
  /**
   * Sits in column 2 at row 5; its presses go to listeners added through addChangeButtonListener.
   */
  private com.syrerio.tbsm.ui.util.UIButton ivjButtonChangeThresholds = null;
  /**
   * Set by initData.
   */
  private TMResource tmResource_ = null;

  /**
   * Builds the whole widget tree at once through initialize; every value stays at its field
   * default until a setter runs.
   */
  public UIThresholdMatrix()
  {
    super();
    initialize();
  }
  private static void getBuilderData()
  {

}
  /**
   * Lazily creates the button once, so listener add and remove calls always act on the same
   * instance.
   */
  private com.syrerio.tbsm.ui.util.UIButton getButtonChangeThresholds() 
  {
    if (ivjButtonChangeThresholds == null) 
    {
      try 
      {
        ivjButtonChangeThresholds = new com.syrerio.tbsm.ui.util.UIButton();
        ivjButtonChangeThresholds.setName("ButtonChangeThresholds");
        // The caption is a literal with an I18N prefix, set as written.
        ivjButtonChangeThresholds.setText("I18N:UIThresholdMatrix_BUTTON_CHANGE=Change");
	  // Zero vertical margin and a 1-pixel horizontal margin keep the button small in its grid
	  // cell.
	  ivjButtonChangeThresholds.setMargin(new Insets(0,1,0,1));
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        // Any throwable raised while building the button goes to handleException instead of
        // propagating to the caller.
        handleException(ivjExc);
      }
    }
    return ivjButtonChangeThresholds;
  }
  /**
   * Return the JPanel1 property value.
   * @return javax.swing.JPanel
   */
  private javax.swing.JPanel getJPanel1() 
  {
    // Builds and fills the inner panel only on the first call; later calls return the same panel.
    if (ivjJPanel1 == null) 
    {
      try 
      {
        // The field is assigned before the add calls below. Those calls go through getJPanel1()
        // again, and because the field is already set they return at once. Moving this assignment
        // after them would make each call recurse without end.
        ivjJPanel1 = new javax.swing.JPanel();
        ivjJPanel1.setName("JPanel1");
        ivjJPanel1.setLayout(new GridBagLayout());

        // Grid plan: row 0 holds the headers, and rows 1 to 5 are critical, high, medium, low and
        // ignore. Column 0 holds the state labels, column 1 the bars and column 2 the threshold
        // fields; for example, the high field sits at gridx 2, gridy 2.
        GridBagConstraints constraintsThresholdLabelCritical = new GridBagConstraints();
        constraintsThresholdLabelCritical.gridx = 0; 
        constraintsThresholdLabelCritical.gridy = 1;
        constraintsThresholdLabelCritical.fill = GridBagConstraints.HORIZONTAL;
        constraintsThresholdLabelCritical.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdLabelCritical(), constraintsThresholdLabelCritical);

        GridBagConstraints constraintsThresholdLabelHigh = new GridBagConstraints();
        constraintsThresholdLabelHigh.gridx = 0; constraintsThresholdLabelHigh.gridy = 2;
        constraintsThresholdLabelHigh.fill = GridBagConstraints.HORIZONTAL;
        constraintsThresholdLabelHigh.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdLabelHigh(), constraintsThresholdLabelHigh);

        GridBagConstraints constraintsThresholdLabelMedium = new GridBagConstraints();
        constraintsThresholdLabelMedium.gridx = 0; constraintsThresholdLabelMedium.gridy = 3;
        constraintsThresholdLabelMedium.fill = GridBagConstraints.HORIZONTAL;
        constraintsThresholdLabelMedium.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdLabelMedium(), constraintsThresholdLabelMedium);

        GridBagConstraints constraintsThresholdLabelLow = new GridBagConstraints();
        constraintsThresholdLabelLow.gridx = 0; constraintsThresholdLabelLow.gridy = 4;
        constraintsThresholdLabelLow.fill = GridBagConstraints.HORIZONTAL;
        constraintsThresholdLabelLow.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdLabelLow(), constraintsThresholdLabelLow);

        GridBagConstraints constraintsThresholdLabelIgnore = new GridBagConstraints();
        constraintsThresholdLabelIgnore.gridx = 0; constraintsThresholdLabelIgnore.gridy = 5;
        constraintsThresholdLabelIgnore.fill = GridBagConstraints.HORIZONTAL;
        // Keeps the ignore label at the top of its cell, since the button next to it spans two
        // rows and can make that cell taller than the label.
        constraintsThresholdLabelIgnore.anchor = GridBagConstraints.NORTH; 
        constraintsThresholdLabelIgnore.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdLabelIgnore(), constraintsThresholdLabelIgnore);

        // The bars fill both directions and have the only nonzero horizontal weight, so all extra
        // width from a wider panel goes to column 1.
        GridBagConstraints constraintsThresholdBarCritical = new GridBagConstraints();
        constraintsThresholdBarCritical.gridx = 1; constraintsThresholdBarCritical.gridy = 1;
        constraintsThresholdBarCritical.fill = GridBagConstraints.BOTH;
        constraintsThresholdBarCritical.weightx = 1.0;
        constraintsThresholdBarCritical.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdBarCritical(), constraintsThresholdBarCritical);

        GridBagConstraints constraintsTextFieldHigh = new GridBagConstraints();
        constraintsTextFieldHigh.gridx = 2; constraintsTextFieldHigh.gridy = 2;
        constraintsTextFieldHigh.fill = GridBagConstraints.HORIZONTAL;
        // The fields use 1-pixel vertical insets instead of the 4 used by labels and bars, so
        // their rows stay close to the field height.
        constraintsTextFieldHigh.insets = new Insets(1, 4, 1, 4);
        getJPanel1().add(getTextFieldHigh(), constraintsTextFieldHigh);

        GridBagConstraints constraintsTextFieldMedium = new GridBagConstraints();
        constraintsTextFieldMedium.gridx = 2; constraintsTextFieldMedium.gridy = 3;
        constraintsTextFieldMedium.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextFieldMedium.insets = new Insets(1, 4, 1, 4);
        getJPanel1().add(getTextFieldMedium(), constraintsTextFieldMedium);

        GridBagConstraints constraintsTextFieldLow = new GridBagConstraints();
        constraintsTextFieldLow.gridx = 2; constraintsTextFieldLow.gridy = 4;
        constraintsTextFieldLow.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextFieldLow.insets = new Insets(1, 4, 1, 4);
        getJPanel1().add(getTextFieldLow(), constraintsTextFieldLow);

        GridBagConstraints constraintsTextFieldCritical = new GridBagConstraints();
        constraintsTextFieldCritical.gridx = 2; constraintsTextFieldCritical.gridy = 1;
        constraintsTextFieldCritical.fill = GridBagConstraints.HORIZONTAL;
        constraintsTextFieldCritical.insets = new Insets(1, 4, 1, 4);
        getJPanel1().add(getTextFieldCritical(), constraintsTextFieldCritical);

        // Headers have no fill, so each is centered over its column.
        GridBagConstraints constraintsLabelThreshold = new GridBagConstraints();
        constraintsLabelThreshold.gridx = 2; constraintsLabelThreshold.gridy = 0;
        constraintsLabelThreshold.insets = new Insets(1, 4, 1, 4);
        getJPanel1().add(getLabelThreshold(), constraintsLabelThreshold);

        GridBagConstraints constraintsLabelCurrentValue = new GridBagConstraints();
        constraintsLabelCurrentValue.gridx = 1; constraintsLabelCurrentValue.gridy = 0;
        constraintsLabelCurrentValue.insets = new Insets(1, 4, 1, 4);
        getJPanel1().add(getLabelCurrentValue(), constraintsLabelCurrentValue);

        GridBagConstraints constraintsLabelState = new GridBagConstraints();
        constraintsLabelState.gridx = 0; constraintsLabelState.gridy = 0;
        constraintsLabelState.insets = new Insets(1, 4, 1, 4);
        getJPanel1().add(getLabelState(), constraintsLabelState);

        GridBagConstraints constraintsThresholdBarHigh = new GridBagConstraints();
        constraintsThresholdBarHigh.gridx = 1; constraintsThresholdBarHigh.gridy = 2;
        constraintsThresholdBarHigh.fill = GridBagConstraints.BOTH;
        constraintsThresholdBarHigh.weightx = 1.0;
        constraintsThresholdBarHigh.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdBarHigh(), constraintsThresholdBarHigh);

        GridBagConstraints constraintsThresholdBarMedium = new GridBagConstraints();
        constraintsThresholdBarMedium.gridx = 1; constraintsThresholdBarMedium.gridy = 3;
        constraintsThresholdBarMedium.fill = GridBagConstraints.BOTH;
        constraintsThresholdBarMedium.weightx = 1.0;
        constraintsThresholdBarMedium.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdBarMedium(), constraintsThresholdBarMedium);

        GridBagConstraints constraintsThresholdBarLow = new GridBagConstraints();
        constraintsThresholdBarLow.gridx = 1; constraintsThresholdBarLow.gridy = 4;
        constraintsThresholdBarLow.fill = GridBagConstraints.BOTH;
        constraintsThresholdBarLow.weightx = 1.0;
        constraintsThresholdBarLow.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdBarLow(), constraintsThresholdBarLow);

        GridBagConstraints constraintsThresholdBarIgnore = new GridBagConstraints();
        constraintsThresholdBarIgnore.gridx = 1; constraintsThresholdBarIgnore.gridy = 5;
        constraintsThresholdBarIgnore.fill = GridBagConstraints.BOTH;
        constraintsThresholdBarIgnore.weightx = 1.0;
        constraintsThresholdBarIgnore.insets = new Insets(4, 4, 4, 4);
        getJPanel1().add(getThresholdBarIgnore(), constraintsThresholdBarIgnore);

        GridBagConstraints constraintsButtonChangeThresholds = new GridBagConstraints();
        constraintsButtonChangeThresholds.gridx = 2;
        constraintsButtonChangeThresholds.gridy = 5;
        // The button covers rows 5 and 6. Nothing else is placed in row 6, so the span only lets
        // the button reach below the ignore row.
        constraintsButtonChangeThresholds.gridheight = 2;
        constraintsButtonChangeThresholds.fill = GridBagConstraints.HORIZONTAL; 
        constraintsButtonChangeThresholds.insets = new Insets (2, 4, 2, 4);
        getJPanel1().add(getButtonChangeThresholds(), constraintsButtonChangeThresholds);
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        // Failures while building or filling the panel are passed to handleException, so the
        // constructor does not throw for them.
        handleException(ivjExc);
      }
    }
    return ivjJPanel1;
  }
  /**
   * Return the LabelCurrentValue property value.
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getLabelCurrentValue() 
  {
    // Creates the column 1 header once.
    if (ivjLabelCurrentValue == null) 
    {
      try 
      {
        ivjLabelCurrentValue = new javax.swing.JLabel();
        ivjLabelCurrentValue.setName("LabelCurrentValue");

        // This placeholder is replaced on the next line by the bundle text for key s1210. If the
        // bundle call throws, the exception is caught below and the placeholder stays visible.
        ivjLabelCurrentValue.setText("Current value*");

        ivjLabelCurrentValue.setText(TMServices.getTextBundle().getText("s1210"));
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjLabelCurrentValue;
  }
  /**
   * Return the LabelState property value.
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getLabelState() 
  {
    // Creates the column 0 header once. As with the other headers, the placeholder stays only if
    // the bundle lookup for s1209 throws.
    if (ivjLabelState == null) 
    {
      try 
      {
        ivjLabelState = new javax.swing.JLabel();
        ivjLabelState.setName("LabelState");

        ivjLabelState.setText("State*");

        ivjLabelState.setText(TMServices.getTextBundle().getText("s1209"));
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjLabelState;
  }
  /**
   * Return the LabelThreshold property value.
   * @return javax.swing.JLabel
   */
  private javax.swing.JLabel getLabelThreshold() 
  {
    // Creates the column 2 header once; initData later reads its font as the base for the smaller
    // header and button font.
    if (ivjLabelThreshold == null) 
    {
      try 
      {
        ivjLabelThreshold = new javax.swing.JLabel();
        ivjLabelThreshold.setName("LabelThreshold");

        ivjLabelThreshold.setText("Threshold*");

        ivjLabelThreshold.setText(TMServices.getTextBundle().getText("s1211"));
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjLabelThreshold;
  }
  /**
   * Return the TextFieldCritical property value.
   * @return javax.swing.JTextField
   */
  private javax.swing.JTextField getTextFieldCritical() 
  {
    // Creates the critical threshold field once. It is not editable because
    // setValueThresholdCritical writes its text; any change is meant to go through the button.
    if (ivjTextFieldCritical == null) 
    {
      try 
      {
        ivjTextFieldCritical = new javax.swing.JTextField();
        ivjTextFieldCritical.setName("TextFieldCritical");
        ivjTextFieldCritical.setEditable(false);
        // Right alignment lines up the numbers in the four threshold fields.
        ivjTextFieldCritical.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjTextFieldCritical;
  }
  /**
   * Return the TextFieldHigh property value.
   * @return javax.swing.JTextField
   */
  private javax.swing.JTextField getTextFieldHigh() 
  {
    // Same setup as the critical field, for the high row.
    if (ivjTextFieldHigh == null) 
    {
      try 
      {
        ivjTextFieldHigh = new javax.swing.JTextField();
        ivjTextFieldHigh.setName("TextFieldHigh");
        ivjTextFieldHigh.setEditable(false);
        ivjTextFieldHigh.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjTextFieldHigh;
  }
  /**
   * Return the TextFieldLow property value.
   * @return javax.swing.JTextField
   */
  private javax.swing.JTextField getTextFieldLow() 
  {
    // Same setup as the critical field, for the low row.
    if (ivjTextFieldLow == null) 
    {
      try 
      {
        ivjTextFieldLow = new javax.swing.JTextField();
        ivjTextFieldLow.setName("TextFieldLow");
        ivjTextFieldLow.setEditable(false);
        ivjTextFieldLow.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjTextFieldLow;
  }
  /**
   * Return the TextFieldMedium property value.
   * @return javax.swing.JTextField
   */
  private javax.swing.JTextField getTextFieldMedium() 
  {
    // Same setup as the critical field, for the medium row.
    if (ivjTextFieldMedium == null) 
    {
      try 
      {
        ivjTextFieldMedium = new javax.swing.JTextField();
        ivjTextFieldMedium.setName("TextFieldMedium");
        ivjTextFieldMedium.setEditable(false);
        ivjTextFieldMedium.setHorizontalAlignment(javax.swing.JTextField.RIGHT);
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjTextFieldMedium;
  }
  /**
   * Return the ThresholdBarCritical property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdBar
   */
  private com.syrerio.tbsm.ui.util.UIThresholdBar getThresholdBarCritical() 
  {
    // Creates the critical bar once; it holds no data until the critical setters run.
    if (ivjThresholdBarCritical == null) 
    {
      try 
      {
        ivjThresholdBarCritical = new com.syrerio.tbsm.ui.util.UIThresholdBar();
        ivjThresholdBarCritical.setName("ThresholdBarCritical");
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdBarCritical;
  }
  /**
   * Return the ThresholdBarHigh property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdBar
   */
  private com.syrerio.tbsm.ui.util.UIThresholdBar getThresholdBarHigh() 
  {
    // Creates the high bar once.
    if (ivjThresholdBarHigh == null) 
    {
      try 
      {
        ivjThresholdBarHigh = new com.syrerio.tbsm.ui.util.UIThresholdBar();
        ivjThresholdBarHigh.setName("ThresholdBarHigh");
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdBarHigh;
  }
  /**
   * Return the ThresholdBarIgnore property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdBar
   */
  private com.syrerio.tbsm.ui.util.UIThresholdBar getThresholdBarIgnore() 
  {
    // Creates the ignore bar once; initData and setValueThresholdIgnore give it NO_THRESHOLD as
    // its threshold.
    if (ivjThresholdBarIgnore == null) 
    {
      try 
      {
        ivjThresholdBarIgnore = new com.syrerio.tbsm.ui.util.UIThresholdBar();
        ivjThresholdBarIgnore.setName("ThresholdBarIgnore");
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdBarIgnore;
  }
  /**
   * Return the ThresholdBarLow property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdBar
   */
  private com.syrerio.tbsm.ui.util.UIThresholdBar getThresholdBarLow() 
  {
    // Creates the low bar once.
    if (ivjThresholdBarLow == null) 
    {
      try 
      {
        ivjThresholdBarLow = new com.syrerio.tbsm.ui.util.UIThresholdBar();
        ivjThresholdBarLow.setName("ThresholdBarLow");
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdBarLow;
  }
  /**
   * Return the ThresholdBarMedium property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdBar
   */
  private com.syrerio.tbsm.ui.util.UIThresholdBar getThresholdBarMedium() 
  {
    // Creates the medium bar once.
    if (ivjThresholdBarMedium == null) 
    {
      try 
      {
        ivjThresholdBarMedium = new com.syrerio.tbsm.ui.util.UIThresholdBar();
        ivjThresholdBarMedium.setName("ThresholdBarMedium");
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdBarMedium;
  }
  /**
   * Return the ThresholdLabelCritical property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdLabel
   */
  private com.syrerio.tbsm.ui.util.UIThresholdLabel getThresholdLabelCritical() 
  {
    // Creates the critical label once.
    if (ivjThresholdLabelCritical == null) 
    {
      try 
      {
        ivjThresholdLabelCritical = new com.syrerio.tbsm.ui.util.UIThresholdLabel();
        ivjThresholdLabelCritical.setName("ThresholdLabelCritical");

        ivjThresholdLabelCritical.setText("Critical*");
        // Only this label has its exceeded state set explicitly at creation; the other four keep
        // the label class's own starting state.
        ivjThresholdLabelCritical.setThresholdExceeded(false);

        ivjThresholdLabelCritical.setText(TMServices.getTextBundle().getText("s1200"));
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdLabelCritical;
  }
  /**
   * Return the ThresholdLabelHigh property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdLabel
   */
  private com.syrerio.tbsm.ui.util.UIThresholdLabel getThresholdLabelHigh() 
  {
    // Creates the high label once; its exceeded flag changes only in setValueCurrentHigh.
    if (ivjThresholdLabelHigh == null) 
    {
      try 
      {
        ivjThresholdLabelHigh = new com.syrerio.tbsm.ui.util.UIThresholdLabel();
        ivjThresholdLabelHigh.setName("ThresholdLabelHigh");

        ivjThresholdLabelHigh.setText("High*");

        ivjThresholdLabelHigh.setText(TMServices.getTextBundle().getText("s1201"));
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdLabelHigh;
  }
  /**
   * Return the ThresholdLabelIgnore property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdLabel
   */
  private com.syrerio.tbsm.ui.util.UIThresholdLabel getThresholdLabelIgnore() 
  {
    // Creates the ignore label once. No setter ever changes its exceeded flag; it only receives
    // the type.
    if (ivjThresholdLabelIgnore == null) 
    {
      try 
      {
        ivjThresholdLabelIgnore = new com.syrerio.tbsm.ui.util.UIThresholdLabel();
        ivjThresholdLabelIgnore.setName("ThresholdLabelIgnore");

        ivjThresholdLabelIgnore.setText("Ignore*");

        ivjThresholdLabelIgnore.setText(TMServices.getTextBundle().getText("s1204"));
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdLabelIgnore;
  }
  /**
   * Return the ThresholdLabelLow property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdLabel
   */
  private com.syrerio.tbsm.ui.util.UIThresholdLabel getThresholdLabelLow() 
  {
    // Creates the low label once; its exceeded flag changes only in setValueCurrentLow.
    if (ivjThresholdLabelLow == null) 
    {
      try 
      {
        ivjThresholdLabelLow = new com.syrerio.tbsm.ui.util.UIThresholdLabel();
        ivjThresholdLabelLow.setName("ThresholdLabelLow");

        ivjThresholdLabelLow.setText("Low*");

        ivjThresholdLabelLow.setText(TMServices.getTextBundle().getText("s1203"));
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdLabelLow;
  }
  /**
   * Return the ThresholdLabelMedium property value.
   * @return com.syrerio.tbsm.ui.util.UIThresholdLabel
   */
  private com.syrerio.tbsm.ui.util.UIThresholdLabel getThresholdLabelMedium() 
  {
    // Creates the medium label once; its exceeded flag changes only in setValueCurrentMedium.
    if (ivjThresholdLabelMedium == null) 
    {
      try 
      {
        ivjThresholdLabelMedium = new com.syrerio.tbsm.ui.util.UIThresholdLabel();
        ivjThresholdLabelMedium.setName("ThresholdLabelMedium");

        ivjThresholdLabelMedium.setText("Medium*");

        ivjThresholdLabelMedium.setText(TMServices.getTextBundle().getText("s1202"));
      } 
      catch (java.lang.Throwable ivjExc) 
      {
        handleException(ivjExc);
      }
    }
    return ivjThresholdLabelMedium;
  }
  /**
   * Returns the stored type, which is 3 until setThresholdType runs.
   */
  public int getThresholdType()
  {
    return thresholdType_;
  }
  public int getValueCurrentCritical()
  {
    return valueCurrentCritical_;
  }
  public int getValueCurrentHigh()
  {
    return valueCurrentHigh_;
  }
  /**
   * The ignore current value is only shown in its bar and is never compared with a threshold.
   */
  public int getValueCurrentIgnore()
  {
    return valueCurrentIgnore_;
  }
  public int getValueCurrentLow()
  {
    return valueCurrentLow_;
  }
  public int getValueCurrentMedium()
  {
    return valueCurrentMedium_;
  }
  public int getValueThresholdCritical()
  {
    return valueThresholdCritical_;
  }
  public int getValueThresholdHigh()
  {
    return valueThresholdHigh_;
  }
  /**
   * Returns NO_THRESHOLD unless setValueThresholdIgnore was called with another value after the
   * last setValuesThreshold.
   */
  public int getValueThresholdIgnore()
  {
    return valueThresholdIgnore_;
  }
  public int getValueThresholdLow()
  {
    return valueThresholdLow_;
  }
  public int getValueThresholdMedium()
  {
    return valueThresholdMedium_;
  }
  /**
   * Receives the throwables caught by the lazy getters and by initialize. The body is empty, so
   * nothing is rethrown and construction carries on.
   */
  private void handleException(java.lang.Throwable exception) {
}
  /**
   * @param tmResource com.syrerio.tbsm.common.TMResource
   */
  public void initData(TMResource tmResource)
  {
    // Checks whether tracing is on before building the entry message, so the string concatenation
    // only happens when tracing is enabled.
    if(((IGate) Loggers.Trace).isLogging())
    {
      Loggers.Trace.entry(TMConstants.RAS_ENTRY, CLASS_NAME, "initData", "tmResource=" + tmResource);
    }

    // Stores the resource and replaces any earlier one.
    tmResource_ = tmResource;

    // Sets the ignore bar to NO_THRESHOLD before any threshold matrix arrives.
    getThresholdBarIgnore().setValueThreshold(NO_THRESHOLD);

    // The new font keeps the header font's family, forces plain style and takes its size from
    // UIUtil, which is given the current font and 1. The same Font object goes to all three
    // headers and the button so they match. PLAIN is the static Font constant, reached here
    // through an instance.
    Font font = getLabelThreshold().getFont();
    Font font2 = new Font(font.getName(), font.PLAIN, 
                          UIUtil.getDecreasedFontSizeBasedOnLocale(font, 1));
    getLabelThreshold().setFont(font2);
    getLabelState().setFont(font2);
    getLabelCurrentValue().setFont(font2);
    getButtonChangeThresholds().setFont(font2); 

    if(((IGate) Loggers.Trace).isLogging())
    {
      Loggers.Trace.exit(TMConstants.RAS_EXIT, CLASS_NAME, "initData");
    }
  }
  /**
   * Builds the panel layout.
   */
  private void initialize() 
  {
    // Sets up the outer panel: border layout, starting size and the inner grid.
    try 
    {
      // Name the type
      setName("Test2D");
      setLayout(new BorderLayout());
      // 516 by 493 is the size main copies into its frame before adding the window decorations.
      setSize(516, 493);
      // "Center" is the BorderLayout center constraint, so the grid fills the whole outer panel.
      add(getJPanel1(), "Center");
    }
    catch (java.lang.Throwable ivjExc) 
    {
      handleException(ivjExc);
    }
  }
  /**
   * Starts the application.
   * @param args an array of command-line arguments
   */
  public static void main(java.lang.String[] args) 
  {
    // Standalone preview: shows an empty matrix with no type, title or values set.
    try 
    {

      javax.swing.JFrame frame = new javax.swing.JFrame();
      UIThresholdMatrix aUIThresholdMatrix;
      aUIThresholdMatrix = new UIThresholdMatrix();

      frame.setContentPane(aUIThresholdMatrix);
      // The frame starts at the panel's size; the insets are added after it is shown.
      frame.setSize(aUIThresholdMatrix.getSize());

      frame.addWindowListener(new java.awt.event.WindowAdapter() {
        // Closing the preview window ends the whole JVM.
        public void windowClosing(java.awt.event.WindowEvent e) {System.exit(0);};
      }); 
      // The frame is shown before its insets are read, because insets stay zero until the frame is
      // displayable.
      frame.show();

      java.awt.Insets insets = frame.getInsets();
      // Grows the frame by its decorations so the content area keeps the panel's size. For
      // example, insets of 30 at the top and 8 on the other sides give 516+8+8 = 532 by 493+30+8 =
      // 531.
      frame.setSize(frame.getWidth() + insets.left + insets.right,
                    frame.getHeight() + insets.top + insets.bottom);

      frame.setVisible(true);

    }
    catch (Throwable exception) 
    {
      // The message goes to standard error while the stack trace goes to standard output.
      System.err.println("Exception occurred in main() of javax.swing.JPanel");
      exception.printStackTrace(System.out);
    }
  }
  public void setThresholdType(int newThresholdType)
  {
    // The type is stored before the switch reads it back through getThresholdType.
    thresholdType_ = newThresholdType;

    String thresholdTypeName = null;

    // Only types 2 and 3 pick a title and a name. Any other value leaves the previous border title
    // in place and passes a null name to the four tooltip lookups.
    switch(getThresholdType())
    {
      case 2:

      setTitle(TMServices.getTextBundle().getText("s1215"));
      thresholdTypeName = TMServices.getTextBundle().getText("s1213");
      break;

      case 3:

      setTitle(TMServices.getTextBundle().getText("s1214"));
      thresholdTypeName = TMServices.getTextBundle().getText("s1212");
      break;
    }

    // Each field's tooltip is the bundle text for its own key, with the type name passed as the
    // argument.
    getTextFieldCritical().setToolTipText(TMServices.getTextBundle().getText("s1205", thresholdTypeName));
    getTextFieldHigh().setToolTipText(TMServices.getTextBundle().getText("s1206", thresholdTypeName));
    getTextFieldMedium().setToolTipText(TMServices.getTextBundle().getText("s1207", thresholdTypeName));
    getTextFieldLow().setToolTipText(TMServices.getTextBundle().getText("s1208", thresholdTypeName));

    // All five labels and all five bars, ignore included, receive the same type number.
    getThresholdLabelCritical().setThresholdType(getThresholdType());
    getThresholdLabelHigh().setThresholdType(getThresholdType());
    getThresholdLabelMedium().setThresholdType(getThresholdType());
    getThresholdLabelLow().setThresholdType(getThresholdType());
    getThresholdLabelIgnore().setThresholdType(getThresholdType());

    getThresholdBarCritical().setThresholdType( getThresholdType() ); 
    getThresholdBarHigh().setThresholdType    ( getThresholdType() ); 
    getThresholdBarMedium().setThresholdType  ( getThresholdType() );   
    getThresholdBarLow().setThresholdType     ( getThresholdType() );    
    getThresholdBarIgnore().setThresholdType  ( getThresholdType() ); 
  }
  private void setTitle(String newTitle)
  {
    // Each call builds a new titled black line border and replaces the inner panel's border.
    title_ = newTitle;

    getJPanel1().setBorder(new TitledBorder( LineBorder.createBlackLineBorder(), title_ ) );
  }
  public void setValueCurrentCritical(int newValueCurrentCritical)
  {
    // The bar gets the value, and the label is marked exceeded only when the value is strictly
    // above the stored threshold. With a threshold of 5, a current value of 5 leaves it unmarked
    // and 6 marks it.
    valueCurrentCritical_ = newValueCurrentCritical;

    getThresholdBarCritical().setValueCurrent(getValueCurrentCritical());
    // The check uses the threshold stored right now. A later setValueThresholdCritical does not
    // recompute this flag, so thresholds must be set before current values.
    getThresholdLabelCritical().setThresholdExceeded(getValueCurrentCritical() > getValueThresholdCritical());
  }
  public void setValueCurrentHigh(int newValueCurrentHigh)
  {
    // Same rule as the critical row: strictly greater than the stored high threshold marks the
    // label.
    valueCurrentHigh_ = newValueCurrentHigh;

    getThresholdBarHigh().setValueCurrent(getValueCurrentHigh());
    getThresholdLabelHigh().setThresholdExceeded(getValueCurrentHigh() > getValueThresholdHigh());
  }
  public void setValueCurrentIgnore(int newValueCurrentIgnore)
  {
    // Only the bar is updated; the ignore row has no exceeded check.
    valueCurrentIgnore_ = newValueCurrentIgnore;

    getThresholdBarIgnore().setValueCurrent(getValueCurrentIgnore());
  }
  public void setValueCurrentLow(int newValueCurrentLow)
  {
    // Strictly greater than the stored low threshold marks the label; with a threshold of 0, any
    // positive count marks it.
    valueCurrentLow_ = newValueCurrentLow;

    getThresholdBarLow().setValueCurrent(getValueCurrentLow());
    getThresholdLabelLow().setThresholdExceeded(getValueCurrentLow() > getValueThresholdLow());
  }
  public void setValueCurrentMedium(int newValueCurrentMedium)
  {
    // Strictly greater than the stored medium threshold marks the label.
    valueCurrentMedium_ = newValueCurrentMedium;

    getThresholdBarMedium().setValueCurrent(getValueCurrentMedium());
    getThresholdLabelMedium().setThresholdExceeded(getValueCurrentMedium() > getValueThresholdMedium());
  }
  /**
   * @param newValuesCurrent com.syrerio.tbsm.common.TMPropagationMatrix
   */
  public void setValuesCurrent(TMPropagationMatrix newValuesCurrent)
  {
    // Copies all five counts from the matrix through the single-row setters, critical first. Each
    // exceeded flag is judged against thresholds already stored, so setValuesThreshold must come
    // first. A null matrix throws NullPointerException at this first getter call.
    setValueCurrentCritical(newValuesCurrent.getCritical());
    setValueCurrentHigh(newValuesCurrent.getHigh());
    setValueCurrentMedium(newValuesCurrent.getMedium());
    setValueCurrentLow(newValuesCurrent.getLow());
    setValueCurrentIgnore(newValuesCurrent.getIgnore());
  }
  /**
   * @param newValuesThreshold com.syrerio.tbsm.common.TMPropagationMatrix
   */
  public void setValuesThreshold(TMPropagationMatrix newValuesThreshold)
  {
    // Copies only four thresholds. The matrix's ignore value is never read, and the exceeded flags
    // of the labels are not recomputed here.
    setValueThresholdCritical(newValuesThreshold.getCritical());
    setValueThresholdHigh(newValuesThreshold.getHigh());
    setValueThresholdMedium(newValuesThreshold.getMedium());
    setValueThresholdLow(newValuesThreshold.getLow());
    // The ignore threshold is always reset to NO_THRESHOLD, even if setValueThresholdIgnore had
    // set another value.
    setValueThresholdIgnore(NO_THRESHOLD);
  }
  public void setValueThresholdCritical(int newValueThresholdCritical)
  {
    // Stores the threshold, sends it to the bar and writes it in decimal to the read-only field;
    // 12 shows as "12" and NO_THRESHOLD would show as "-1".
    valueThresholdCritical_ = newValueThresholdCritical;

    // Only the bar is updated here; the critical label keeps its exceeded state until
    // setValueCurrentCritical runs again.
    getThresholdBarCritical().setValueThreshold(getValueThresholdCritical());

    getTextFieldCritical().setText(Integer.toString(getValueThresholdCritical()));
  }
  public void setValueThresholdHigh(int newValueThresholdHigh)
  {
    // Same steps as the critical threshold setter, for the high row.
    valueThresholdHigh_ = newValueThresholdHigh;

    getThresholdBarHigh().setValueThreshold(getValueThresholdHigh());

    getTextFieldHigh().setText(Integer.toString(getValueThresholdHigh()));
  }
  public void setValueThresholdIgnore(int newValueThresholdIgnore)
  {
    // Updates only the bar, since the ignore row has no text field.
    valueThresholdIgnore_ = newValueThresholdIgnore;

    getThresholdBarIgnore().setValueThreshold(getValueThresholdIgnore());
  }
  public void setValueThresholdLow(int newValueThresholdLow)
  {
    // Same steps as the critical threshold setter, for the low row.
    valueThresholdLow_ = newValueThresholdLow;

    getThresholdBarLow().setValueThreshold(getValueThresholdLow());

    getTextFieldLow().setText(Integer.toString(getValueThresholdLow()));
  }
  public void setValueThresholdMedium(int newValueThresholdMedium)
  {
    // Same steps as the critical threshold setter, for the medium row.
    valueThresholdMedium_ = newValueThresholdMedium;

    getThresholdBarMedium().setValueThreshold(getValueThresholdMedium());

    getTextFieldMedium().setText(Integer.toString(getValueThresholdMedium()));
  }

	/**
	 * @param listener java.awt.event.ActionListener
	 */
	public void addChangeButtonListener(ActionListener listener) 
	{
		// The listener is called on every button press. Adding the same listener twice makes it
		// run twice per press.
		getButtonChangeThresholds().addActionListener( listener );
	}


	/**
	 * @param listener java.awt.event.ActionListener
	 */
	public void removeChangeButtonListener(ActionListener listener) 
	{
		// Removes one registration of the listener; if it was never added, nothing changes.
		getButtonChangeThresholds().removeActionListener( listener );
	}
}
