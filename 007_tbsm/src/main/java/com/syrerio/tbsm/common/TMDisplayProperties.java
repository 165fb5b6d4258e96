/*
 * Holds the viewer's display settings and converts them to and from a java.util.Properties. The
 * settings are the view type, whether a background color or an image is used, the image name and
 * style, and the foreground and selection colors. saveToProperties writes each set value under a
 * fixed key and removes the key for a null or blank value. restore reads the same keys into a new
 * instance, or returns null when none of them is present. Colors travel as the decimal string of
 * Color.getRGB(). The view type lives only in memory, because neither method reads or writes it.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.IGate;

import java.awt.Color;
import java.util.Properties;

/**
 * <code>TMDisplayProperties</code>
 * is a class used to store display properties used by the
 * Viewer.
 */
public class TMDisplayProperties
    implements TMConstants
{

    //******************************************************************************
    // Constants
    //******************************************************************************

    private static final String COPYRIGHT =
        "\n\nLicensed Materials - Property of Acme Software\n5724-C51\n" +
        "(C) Copyright by Acme Software Inc. 2001, 2003.  All rights reserved.\n\n" +
        "US Government Users Restricted Rights - Use, duplication, or\n" +
        "disclosure restricted by GSA ADP Schedule Contract with Acme Software Inc.\n\n";

    /**
     * Used as the class label in the trace lines written by restore.
     */
    private static final String CLASS_NAME = TMDisplayProperties.class.getName();

    // Background image styles

    public static final int BACKGROUND_STYLE_SCALEDTOFIT = 1;
    /**
     * Nothing in the class checks that a style is one of these values, so restore will accept any
     * integer.
     */
    public static final int BACKGROUND_STYLE_PROPORTIONAL = 2;
    public static final int BACKGROUND_STYLE_FIXED = 3;
    public static final int BACKGROUND_STYLE_TILED = 4;
    /**
     * The same value is the initial value of backgroundImageStyle_, so a new instance and an
     * instance restored without a style key both use scaled-to-fit.
     */
    public static final int BACKGROUND_STYLE_DEFAULT = BACKGROUND_STYLE_SCALEDTOFIT;

    //******************************************************************************
    // Variables
    //******************************************************************************

    // View type

    private int viewType_;

    // Whether viewer uses background color or image

    private boolean isBackgroundColor_ = true;

    // Viewer background image name

    private String backgroundImageName_ = null;
    
    // Background style 

    private int backgroundImageStyle_ = BACKGROUND_STYLE_SCALEDTOFIT;

    // Viewer background color

    private Color backgroundColor_ = null;

    // Foreground color

    private Color foregroundColor_ = null;

    // Selection background color

    private Color selectionBackgroundColor_ = null;

    // Selection foreground color

    private Color selectionForegroundColor_ = null;

    //******************************************************************************
    // Public methods
    //******************************************************************************

    /**
     * TMDisplayProperties
     */
    public TMDisplayProperties()
    {
        // A new instance starts with isBackgroundColor true, the scaled-to-fit style, view type 0,
        // and null image name and colors.
        super();
    }

    /**
     * getBackgroundColor
     */
    public Color getBackgroundColor()
    {
        // Null until a color is set, or when restore finds the key with a blank value.
        return backgroundColor_;
    }

    /**
     * getBackgroundImageName
     */
    public String getBackgroundImageName()
    {
        return backgroundImageName_;
    }

    /**
     * getForegroundColor
     */
    public Color getForegroundColor()
    {
        return foregroundColor_;
    }

    /**
     * getViewType
     */
    public int getViewType()
    {
        return viewType_;
    }

    /**
     * isBackgroundColor
     */
    public boolean isBackgroundColor()
    {
        return isBackgroundColor_;
    }

    /**
     * setBackgroundColor
     */
    public void setBackgroundColor( Color aColor )
    {
        backgroundColor_ = aColor;
    }

    /**
     * setBackgroundImageName
     */
    public void setBackgroundImageName( String aName )
    {
        backgroundImageName_ = aName;
    }

    /**
     * setForegroundColor
     */
    public void setForegroundColor( Color aColor )
    {
        foregroundColor_ = aColor;
    }

    /**
     * setIsBackgroundColor
     */
    public void setIsBackgroundColor( boolean aBoolean )
    {
        // Only the flag changes here, so a background color and an image name can both be held
        // whatever the flag says.
        isBackgroundColor_ = aBoolean;
    }

    /**
     * setViewType
     */
    public void setViewType( int anInt )
    {
        viewType_ = anInt;
    }

    // Property constants

    private static final String DISPLAY_IS_BACKGROUND_COLOR = "displayIsBackgroundColor";
    /**
     * These strings are the persisted keys, and renaming one makes restore ignore values saved
     * under the old name.
     */
    private static final String DISPLAY_BACKGROUND_COLOR = "displayBackgroundColor";
    private static final String DISPLAY_BACKGROUND_IMAGE = "displayBackgroundImage";
    private static final String DISPLAY_BACKGROUND_IMAGE_STYLE = "displayBackgroundImageStyle";
    private static final String DISPLAY_FOREGROUND_COLOR = "displayForegroundColor";
    private static final String DISPLAY_SELECTION_BACKGROUND_COLOR = "displaySelectionBackgroundColor";
    private static final String DISPLAY_SELECTION_FOREGROUND_COLOR = "displaySelectionForegroundColor";

    /**
     * saveToProperties
     */
    public void saveToProperties( Properties aProperties )
    {
        // Is using background color

        aProperties.setProperty( DISPLAY_IS_BACKGROUND_COLOR, new Boolean(isBackgroundColor()).toString() );

        // Background color (accounting for null)

        if ( getBackgroundColor() != null )
        {
            // getRGB packs alpha into the top byte, so an opaque color saves as a negative number;
            // opaque white 0xFFFFFFFF becomes "-1". On restore, new Color(int) treats the value as
            // opaque, so any alpha is not kept.
            aProperties.setProperty( DISPLAY_BACKGROUND_COLOR, Integer.toString(getBackgroundColor().getRGB()) );
        }
        else
        {
            // Removing the key keeps an older value from surviving when the same Properties object
            // is saved into again.
            aProperties.remove( DISPLAY_BACKGROUND_COLOR );
        }

        // Background image (accounting for null)

        String image = getBackgroundImageName();

        // A null, empty or whitespace-only name counts as no image, but a non-blank name is stored
        // untrimmed.
        if ( ( image != null ) &&
             ( ! image.trim().equals("") ) )
        {
            aProperties.setProperty( DISPLAY_BACKGROUND_IMAGE, image );
        }
        else
        {
            aProperties.remove( DISPLAY_BACKGROUND_IMAGE );
        }

        // Background style (no need to account for null)

        aProperties.setProperty( DISPLAY_BACKGROUND_IMAGE_STYLE, Integer.toString(getBackgroundImageStyle()) );

        // Foreground color (accounting for null)

        if ( getForegroundColor() != null )
        {
            // Same null handling as the background color: the value is written when set and the
            // key is removed when null.
            aProperties.setProperty( DISPLAY_FOREGROUND_COLOR, Integer.toString(getForegroundColor().getRGB()) );
        }
        else
        {
            aProperties.remove( DISPLAY_FOREGROUND_COLOR );
        }

        // Selection background color (accounting for null)
        
        if (getSelectionBackgroundColor()!= null ) {
            
            // The selection colors follow the same write-or-remove rule, so a null color saved
            // here restores as null.
            aProperties.setProperty(DISPLAY_SELECTION_BACKGROUND_COLOR, Integer.toString(getSelectionBackgroundColor().getRGB()));
            
        } else {
            
            aProperties.remove( DISPLAY_SELECTION_BACKGROUND_COLOR);
        }
        
        // Selection foreground color (accounting for null)
        
        if (getSelectionForegroundColor()!= null ) {
            
            aProperties.setProperty(DISPLAY_SELECTION_FOREGROUND_COLOR, Integer.toString(getSelectionForegroundColor().getRGB()));
            
        } else {
            
            aProperties.remove( DISPLAY_SELECTION_FOREGROUND_COLOR);
        }
    }

    /**
     * getColorFromProperty - private, convenience method.  Converts property value to color
     */
    private static Color getColorFromProperty( String aValue )
    {
        // The result stays null for a null or blank value.
        Color returnColor = null;

        if ( ( aValue != null ) &&
             ( ! aValue.trim().equals("") ) )
        {
            // A non-numeric value throws NumberFormatException, and restore does not catch it, so
            // the exception reaches restore's caller.
            returnColor = new Color( Integer.parseInt(aValue) );
        }

        return returnColor;
    }

    /**
     * restore
     */
    public static TMDisplayProperties restore( Properties aProperties )
    {
        // Built fresh, so every setting whose key is absent keeps its constructor default.
        TMDisplayProperties returnProperties = new TMDisplayProperties();

        // Parameters used below

        String name = null;
        boolean boolValue = false;
        Color colorValue = null;
        int intValue = 0;
        // Set by any recognized key, and it decides at the end whether an object or null is
        // returned.
        boolean foundOne = false;
        String stringValue = null;

        // IsBackgroundColor

        stringValue = aProperties.getProperty( DISPLAY_IS_BACKGROUND_COLOR );

        if ( stringValue != null )
        {
            // The key's presence counts even when its value leads to a default, unlike the image
            // name below, which must be non-blank to count.
            foundOne = true;

            // Boolean.valueOf gives true only for "true" in any letter case; any other text, such
            // as "yes", gives false.
            boolValue = Boolean.valueOf( stringValue ).booleanValue();

            returnProperties.setIsBackgroundColor( boolValue );

            // The trace text is built only when the trace logger reports that it is logging, which
            // avoids string concatenation otherwise.
            if ( ((IGate) Loggers.Trace).isLogging() )
            {
                Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, ":restore", "Restoring isBackgroundColor=" + boolValue );
            }
        }

        // Background color

        stringValue = aProperties.getProperty( DISPLAY_BACKGROUND_COLOR );

        if ( stringValue != null )
        {
            foundOne = true;

            // A blank value gives a null color but still marks the key as found.
            colorValue = getColorFromProperty( stringValue );

            returnProperties.setBackgroundColor( colorValue );

            if ( ((IGate) Loggers.Trace).isLogging() )
            {
                Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, ":restore", "Restoring Background Color=" + colorValue );
            }
        }

        // Background image name

        stringValue = aProperties.getProperty( DISPLAY_BACKGROUND_IMAGE );

        // A blank image name is skipped and does not set foundOne, so the default null name is
        // kept.
        if ( ( stringValue != null ) &&
             ( ! stringValue.trim().equals("") ) )
        {
            foundOne = true;

            returnProperties.setBackgroundImageName( stringValue );

            if ( ((IGate) Loggers.Trace).isLogging() )
            {
                Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, ":restore", "Restoring Background Image=" + stringValue );
            }
        }

        // Background style

        stringValue = aProperties.getProperty( DISPLAY_BACKGROUND_IMAGE_STYLE );

        if ( stringValue != null )
        {
            foundOne = true;

            // A non-numeric style throws NumberFormatException here; a numeric value is stored
            // without a range check.
            intValue = Integer.parseInt( stringValue );

            returnProperties.setBackgroundImageStyle( intValue );

            if ( ((IGate) Loggers.Trace).isLogging() )
            {
                Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, ":restore", "Restoring background style=" + intValue );
            }
        }

        // Foreground color

        stringValue = aProperties.getProperty( DISPLAY_FOREGROUND_COLOR );

        if ( stringValue != null )
        {
            foundOne = true;

            colorValue = getColorFromProperty( stringValue );

            returnProperties.setForegroundColor( colorValue );

            if ( ((IGate) Loggers.Trace).isLogging() )
            {
                Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME, ":restore", "Restoring Foreground Color=" + colorValue );
            }
        }
        
        // Selection background color

        stringValue = aProperties.getProperty( DISPLAY_SELECTION_BACKGROUND_COLOR );

        // The two selection colors use the same decode path as the other colors.
        if ( stringValue != null )
        {
            foundOne = true;

            colorValue = getColorFromProperty( stringValue );

            returnProperties.setSelectionBackgroundColor( colorValue );

            if ( ((IGate) Loggers.Trace).isLogging() )
            {
                Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME,
                                    ":restore", "Restoring Selection background Color=" + colorValue );
            }
        }
        
        // Selection foreground color

        stringValue = aProperties.getProperty( DISPLAY_SELECTION_FOREGROUND_COLOR );

        if ( stringValue != null )
        {
            foundOne = true;

            colorValue = getColorFromProperty( stringValue );

            returnProperties.setSelectionForegroundColor( colorValue );

            if ( ((IGate) Loggers.Trace).isLogging() )
            {
                Loggers.Trace.text( RAS_DEBUG1, CLASS_NAME,
                                    ":restore", "Restoring Selection foreground Color=" + colorValue );
            }
        }

        // Check if we found at least one property

        if ( ! foundOne )
        {
            // When no recognized key was present, for example with an empty Properties, the caller
            // gets null rather than an object of defaults and must handle it.
            returnProperties = null;
        }

        // Done

        return returnProperties;
    }

    /**
     * getSelectionBackgroundColor
     */
    public Color getSelectionBackgroundColor() {
        return selectionBackgroundColor_;
    }

    /**
     * getSelectionForegroundColor
     */
    public Color getSelectionForegroundColor() {
        return selectionForegroundColor_;
    }

    /**
     * setSelectionBackgroundColor
     */
    public void setSelectionBackgroundColor(Color backgroundColor_) {
        // The parameter's name is the same as the background color field, so inside this method
        // backgroundColor_ means the parameter and the background color field is left unchanged.
        this.selectionBackgroundColor_ = backgroundColor_;
    }

    /**
     * setSelectionForegroundColor
     */
    public void setSelectionForegroundColor(Color foregroundColor_) {
        // Likewise, foregroundColor_ here is the parameter, and only the selection foreground
        // field is assigned.
        this.selectionForegroundColor_ = foregroundColor_;
    }

    /**
     * getBackgroundImageStyle
     */
    public int getBackgroundImageStyle()
    {
        return backgroundImageStyle_;
    }

    /**
     * setBackgroundImageStyle
     */
    public void setBackgroundImageStyle(int style)
    {
        backgroundImageStyle_ = style;
    }

    // Resolves a class by name

    static Class classForName( String class_name )
    {
        // The checked ClassNotFoundException is rethrown as NoClassDefFoundError, which is an
        // Error, so callers need not declare or catch it; the message is carried over.
        try
        {
            return Class.forName(class_name);
        }
        catch( ClassNotFoundException e )
        {
            throw new NoClassDefFoundError( e.getMessage() );
        }
    }

}
