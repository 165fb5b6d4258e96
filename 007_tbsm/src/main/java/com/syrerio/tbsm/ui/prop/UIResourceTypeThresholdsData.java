package com.syrerio.tbsm.ui.prop;

import com.syrerio.tbsm.common.TMConstants;
import com.syrerio.tbsm.common.TMResource;
import com.syrerio.tbsm.common.nls.MessageConstants;

/**
 * Holds the original and current values of the three red and three yellow thresholds of a resource
 * type, plus the two resources they belong to. The changed flags compare the current values
 * against the originals, one flag per colour.
 */
public class UIResourceTypeThresholdsData implements MessageConstants, TMConstants {

    private static final String COPYRIGHT =
"\n\nLicensed Materials - Property of Example Software Co.\n" +
"5724-C51\n" +
"(C) Copyright by Example Software Co. 2001, 2003.  All rights reserved.\n\n" +
"US Government Users Restricted Rights - Use, duplication, or\n" +
"disclosure restricted by GSA ADP Schedule Contract with Example Software Co.\n\n";
    private static final String CLASS_NAME = UIResourceTypeThresholdsData.class.getName();


   	/**
   	 * -1 is only a field initializer. The constructor overwrites every threshold, so a constructed
   	 * instance never shows -1 unless the caller passed it.
   	 */
   	private int originalRedHigh_ = -1;
    private int originalRedMedium_ = -1;
    private int originalRedLow_ = -1;
    private int originalYellowHigh_ = -1;
    private int originalYellowMedium_ = -1;
    private int originalYellowLow_ = -1;
    private int redHigh_ = -1;
    private int redMedium_ = -1;
    private int redLow_ = -1;
    private int yellowHigh_ = -1;
    private int yellowMedium_ = -1;
    private int yellowLow_ = -1;
	private TMResource redTMResource_ = null;
	private TMResource yellowTMResource_ = null;
	private boolean redChanged_ = false;
	private boolean yellowChanged_ = false;

    // constants identifying the value set by setValue()
    public static final int RED_HIGH = 1;
    public static final int RED_MEDIUM = 2;
    public static final int RED_LOW = 3;
    public static final int YELLOW_HIGH = 4;
    public static final int YELLOW_MEDIUM = 5;
    public static final int YELLOW_LOW = 6;

/**
 *  UIResourceTypeThresholdsData.java
 *
 *	This class holds the current and original values of the three "Red" and the three "Yellow"
 *  thresholds of a resource type, with getters and setters for each of the values.
 *
 */


    /**
     * Constructor
     */

	 public UIResourceTypeThresholdsData (TMResource redTMResource, TMResource yellowTMResource, int originalRedHigh, int originalRedMedium, int originalRedLow, int originalYellowHigh, int originalYellowMedium, int originalYellowLow) {
		// The current values start equal to the originals, so both changed flags start false.
		redTMResource_ = redTMResource;
		yellowTMResource_ = yellowTMResource;
		originalRedHigh_ = originalRedHigh;
		originalRedMedium_ = originalRedMedium;
		originalRedLow_ = originalRedLow;
		originalYellowHigh_ = originalYellowHigh;
		originalYellowMedium_ = originalYellowMedium;
		originalYellowLow_ = originalYellowLow;
        redHigh_ = originalRedHigh;
        redMedium_ = originalRedMedium;
        redLow_ = originalRedLow;
        yellowHigh_ = originalYellowHigh;
        yellowMedium_ = originalYellowMedium;
        yellowLow_ = originalYellowLow;
		redChanged_ = false;
		yellowChanged_ = false;
	}


    public int getOriginalRedHigh() {
        return originalRedHigh_;
    }


     public int getOriginalRedLow() {
        return originalRedLow_;
    }


    public int getOriginalRedMedium() {
        return originalRedMedium_;
    }

     public int getOriginalYellowHigh() {
        return originalYellowHigh_;
    }


     public int getOriginalYellowLow() {
        return originalYellowLow_;
    }


    public int getOriginalYellowMedium() {
        return originalYellowMedium_;
    }


    /**
     * getRedHigh() retrieves the value used for the Red High threshold.
     *
     */
    public int getRedHigh() {
        return redHigh_;
    }


     /**
     * getRedLow() retrieves the value used for the Red Low threshold.
     *
     */
    public int getRedLow() {
        return redLow_;
    }


    /**
     * getRedMedium() retrieves the value used for the Red Medium threshold.
     *
     */
    public int getRedMedium() {
        return redMedium_;
    }


	 public TMResource getRedTMResource() {
		return redTMResource_;
	}


  	/**
     * getYellowHigh() retrieves the value used for the Yellow High threshold.
     *
     */
    public int getYellowHigh() {
        return yellowHigh_;
    }


     /**
     * getYellowLow() retrieves the value used for the Yellow Low threshold.
     *
     */
    public int getYellowLow() {
        return yellowLow_;
    }


    /**
     * getYellowMedium() retrieves the value used for the Yellow Medium threshold.
     *
     */
    public int getYellowMedium() {
        return yellowMedium_;
    }


	public TMResource getYellowTMResource() {
		return yellowTMResource_;
	}


	/**
     * isRedChanged() tests to determine whether or not any of the red threshold values have changed
     * from the original data.
     *
     * @return true if any of the red threshold values have changed
     * @return false if none of the red threshold values have changed
     */
    public boolean isRedChanged() {
        return redChanged_;
    }


	/**
     * isYellowChanged() tests to determine whether or not any of the yellow threshold values have changed
     * from the original data.
     *
     * @return true if any of the yellow threshold values have changed
     * @return false if none of the yellow threshold values have changed
     */
    public boolean isYellowChanged() {
        return yellowChanged_;
    }


    /**
     * resetOriginalData() makes the current values the original data and clears the changed flags.
     *
     */
    public void resetOriginalData() {
		// The current values become the new baseline. After this, a changed flag turns true again
		// only when a later setValue differs from these values. The two resources are left as they
		// are.
		originalRedHigh_ = getRedHigh();
        originalRedMedium_ = getRedMedium();
        originalRedLow_ = getRedLow();
        originalYellowHigh_ = getYellowHigh();
        originalYellowMedium_ = getYellowMedium();
        originalYellowLow_ = getYellowLow();
        redChanged_ = false;
        yellowChanged_ = false;
    } // end resetOriginalData()


    /**
     * setDataChanged() sets the changed indicator flag for the each set of  "Red" or  "Yellow"
     * values, based on current values and original values.
     *
     */
    private void setDataChanged() {
        // The flags are recomputed from all three values of each colour on every call, so they do
        // not stay set. For example, with an original red high of 90, setValue(80, RED_HIGH) sets
        // the red flag, and setValue(90, RED_HIGH) clears it again. Red and yellow are evaluated
        // independently.
        if (getRedHigh() != getOriginalRedHigh() || getRedMedium() != getOriginalRedMedium()
                || getRedLow() != getOriginalRedLow()) {
            redChanged_ = true;
		} else {
			redChanged_ = false;
		}
	    if (getYellowHigh() != getOriginalYellowHigh() || getYellowMedium() != getOriginalYellowMedium()
                || getYellowLow() != getOriginalYellowLow()) {
            yellowChanged_ = true;
		} else {
			yellowChanged_ = false;
		}
    } // end setDataChanged()


    /**
     *  setRedHigh() sets the value for the "Red High" threshold.
     *
     */
    private void setRedHigh(int redHigh) {
        // The private setters do not touch the changed flags. Only setValue keeps the flags in
        // step with the values.
        redHigh_ = redHigh;
    }


    /**
     *  setRedLow() sets the value for the "Red Low" threshold.
     *
     */
    private void setRedLow(int redLow) {
        redLow_ = redLow;
    }

    /**
     *  setRedMedium() sets the value for the "Red Medium" threshold.
     *
     */
    private void setRedMedium(int redMedium) {
        redMedium_ = redMedium;
    }


    /**
     *  setValue() sets one of the values for all of the thresholds.
     *
     */
    public void setValue(int value, int dataSet) {
        // dataSet must be one of RED_HIGH through YELLOW_LOW (1 to 6). Any other number changes no
        // value and raises no error.
        switch(dataSet) {
            case RED_HIGH:
                setRedHigh(value);
                break;
            case RED_MEDIUM:
                setRedMedium(value);
                break;
            case RED_LOW:
                setRedLow(value);
                break;
            case YELLOW_HIGH:
                setYellowHigh(value);
                break;
            case YELLOW_MEDIUM:
                setYellowMedium(value);
                break;
            case YELLOW_LOW:
                setYellowLow(value);
                break;
            default:
                break;
        } // end switch()
        // The flags are recomputed even when dataSet matched no case, so they always reflect the
        // current values against the originals.
        setDataChanged();
    } // end setValue()


    /**
     *  setYellowHigh() sets the value for the "Yellow High" threshold.
     *
     */
    private void setYellowHigh(int yellowHigh) {
        yellowHigh_ = yellowHigh;
    }


    /**
     *  setYellowLow() sets the value for the "Yellow Low" threshold.
     *
     */
    private void setYellowLow(int yellowLow) {
        yellowLow_ = yellowLow;
    }

    /**
     *  setYellowMedium() sets the value for the "Yellow Medium" threshold.
     *
     */
    private void setYellowMedium(int yellowMedium) {
        yellowMedium_ = yellowMedium;
    }


} // end class UIResourceTypeThresholdsData
