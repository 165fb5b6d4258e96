/*
 * Holds one localized user-interface string entry. The key name plus the English text identify the
 * entry, and it also carries the translated text, a single mnemonic character, enabled, visible,
 * required and deleted flags, and a description. setValues fills every field from the current
 * ResultSet row. getMapKey builds a lookup key from the key name and the English text. equals
 * compares all nine fields, using a null-aware comparison for the four strings.
 */
package com.syrerio.tbsm.common;

import java.io.Serializable;
import java.sql.ResultSet;
import java.sql.SQLException;

public class TMLocalizedString implements TMConstants, DBQueryRow, Serializable
{

    private static final long serialVersionUID = 6881830656407253589L;

    public static final String KEY_TBSMCONSOLE = "TBSMConsole";

    private String fKeyName;

    private String fEnglishString;

    private String fLocalString;

    /**
     * Char value 0 stands for no mnemonic; setValues stores 0 when the column is null or empty.
     */
    private char fMnemonic;

    private boolean fEnabled;

    private boolean fVisible;

    private boolean fRequired;
    
    private boolean fDeleted;

    private String fDescription;

    /**
     * New entries start enabled and visible, not required and not deleted, with null strings and
     * mnemonic 0.
     */
    public TMLocalizedString()
    {
        fKeyName = null;
        fEnglishString = null;
        fLocalString = null;
        fMnemonic = 0;
        fEnabled = true;
        fVisible = true;
        fRequired = false;
        fDeleted = false;
        fDescription = null;
    }

    /**
     * Returns boolean indicator that this string is deleted
     * entry.
     * 
     * @return boolean is deleted
     */
    public boolean isDeleted() {
        return fDeleted;
    }

    /**
     * Set boolean indicator that this string is deleted.
     * 
     * @param deleted
     */
    public void setDeleted( boolean deleted ) {
        fDeleted = deleted;
    }

    public String getDescription()
    {
        return fDescription;
    }

    public void setDescription( String s )
    {
        fDescription = s;
    }

    /**
     * @return Returns the fEnabled.
     */
    public boolean isEnabled()
    {
        return fEnabled;
    }

    /**
     * @param b
     *            The fEnabled to set.
     */
    public void setEnabled( boolean b )
    {
        fEnabled = b;
    }

    /**
     * @return Returns the fKeyName.
     */
    public String getKeyName()
    {
        return fKeyName;
    }

    /**
     * @param keyName
     *            The fKeyName to set.
     */
    public void setKeyName( String keyName )
    {
        fKeyName = keyName;
    }

    public String getEnglishString()
    {
        return fEnglishString;
    }

    public void setEnglishString( String englishString )
    {
        fEnglishString = englishString;
    }

    public char getMnemonic()
    {
        return fMnemonic;
    }

    public void setMnemonic( char mnemonic )
    {
        fMnemonic = mnemonic;
    }

    /**
     * @return Returns the fRequired.
     */
    public boolean isRequired()
    {
        return fRequired;
    }

    /**
     * @param b
     *            The fRequired to set.
     */
    public void setRequired( boolean b )
    {
        fRequired = b;
    }

    /**
     * @return Returns the fLocalString.
     */
    public String getString()
    {
        return fLocalString;
    }

    /**
     * @param string
     *            The fLocalString to set.
     */
    public void setString( String string )
    {
        fLocalString = string;
    }

    /**
     * @return Returns the fVisible.
     */
    public boolean isVisible()
    {
        return fVisible;
    }

    /**
     * @param b
     *            The fVisible to set.
     */
    public void setVisible( boolean b )
    {
        fVisible = b;
    }

    /**
     * Get a string to use as a key in a map. The string is concatenation
     * of key name and English string.
     */
    public String getMapKey()
    {
        // This is the instance form of the static overload below; key name "File" with English
        // "Open" gives "FileOpen".
        return getMapKey( getKeyName( ), getEnglishString( ) );
    }

    /**
     * Get a string to use as a key in a map. The string is concatenation
     * of key name and English string.
     */
    public static String getMapKey( String keyName, String englishString )
    {
        // String.valueOf turns a null part into "null", so a null key name with "Open" gives
        // "nullOpen". The two parts are joined with no separator, so ("ab","c") and ("a","bc")
        // both produce "abc".
        return (new StringBuffer( ).append( String.valueOf(keyName)).
                                     append( String.valueOf(englishString)).
                                     toString( ) );
    }

    /**
     * Two nulls count as equal, exactly one null counts as unequal, and otherwise String.equals
     * decides.
     */
    private boolean compareString( String s1, String s2 )
    {
        return (s1 == null
                 ? (s2 == null)
                 : (s2 == null
                      ? false
                      : s1.equals( s2 ) ) );
    }

    public boolean equals( Object obj )
    {
        boolean result = false;
        try
        {
            // instanceof is false for null, so comparing with null returns false without reaching
            // the field checks.
            if ( obj instanceof TMLocalizedString )
            {
                TMLocalizedString other = (TMLocalizedString)obj;
                // The four strings go through compareString; the mnemonic and the four flags are
                // compared with ==. Evaluation stops at the first mismatch.
                result = compareString( fKeyName, other.fKeyName ) &&
                          compareString( fEnglishString, other.fEnglishString ) &&
                          compareString( fLocalString, other.fLocalString ) &&
                          compareString( fDescription, other.fDescription ) &&
                          fMnemonic == other.fMnemonic && fRequired == other.fRequired &&
                          fVisible == other.fVisible && fEnabled == other.fEnabled &&
                          fDeleted == other.fDeleted;
            }
        }
        catch ( Exception e )
        {
            // Any exception raised during the comparison makes the objects compare as unequal
            // instead of propagating.
            result = false;
        }
        return result;
    }

    /**
     * Sets the values of this class based on the current row in a Database
     * ResultSet.
     *
     * @param resultSet
     */
    public void setValues( ResultSet resultSet ) throws SQLException
    {
        // key_name and english_string are trimmed, so both columns must be non-null. local_string
        // and description are stored exactly as read.
        setKeyName( resultSet.getString( "key_name" ).trim( ) );
        setEnglishString( resultSet.getString( "english_string" ).trim( ) );
        setString( resultSet.getString( "local_string" ) );
        String mnemonic = resultSet.getString( "mnemonic" );
        // Only the first character is kept, so "Ox" gives 'O'; a null or empty column gives char
        // 0.
        setMnemonic( (mnemonic != null && mnemonic.length( ) >= 1
                      ? mnemonic.charAt( 0 )
                      : 0) );
        setDescription( resultSet.getString( "description" ) );

        // JDBC getBoolean returns false for SQL NULL, so a null enabled or visible column
        // overrides the constructor's true default with false.
        setEnabled( resultSet.getBoolean( "enabled" ) );
        setRequired( resultSet.getBoolean( "required" ) );
        setVisible( resultSet.getBoolean( "visible" ) );
        setDeleted( resultSet.getBoolean( "deleted" ) );
    }

    public String toString()
    {
        // There is no separator after the class name, so key "File" with English "Open" starts as
        // "TMLocalizedStringFile:Open(localString=[...". Null fields appear as the text "null".
        return (new StringBuffer( ).append( "TMLocalizedString").
                                     append( fKeyName ).
                                     append( ":" ).
                                     append( fEnglishString ).
                                     append( "(localString=[" ).
                                     append( fLocalString ).
                                     append( "]," ).
                                     append( "mnemonic=[" ).
                                     append( fMnemonic ).
                                     append( "]," ).
                                     append( "required=[" ).
                                     append( fRequired ).
                                     append( "]," ).
                                     append( "enabled=[" ).
                                     append( fEnabled ).
                                     append( "]," ).
                                     append( "visible=[" ).
                                     append( fVisible ).
                                     append( "]," ).
                                     append( "deleted=[" ).
                                     append( fDeleted ).
                                     append( "]," ).
                                     append( "description=[" ).
                                     append( fDescription ).
                                     append( "])" ).
                                     toString( ) );
    }
}
