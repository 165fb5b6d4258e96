/*
 * Wraps a java.text.MessageFormat so that date, time and number elements in a message pattern are
 * formatted by this package's IntlDateFormat and IntlNumberFormat objects, built from an
 * IntlPreferences or a Locale. A constructor stores the preferences. applyPattern then doubles
 * lone apostrophes through fixPattern, hands the pattern to the wrapped MessageFormat, scans it
 * for brace elements in order and replaces the subformat at each matching index. Formatting,
 * parsing, equality, hashing and cloning all delegate to the wrapped object, so later setFormat or
 * setLocale calls change only that object until applyPattern runs again.
 */
package com.syrerio.intl;

import java.text.FieldPosition;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;
import java.util.Locale;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * <code>IntlMessageFormat</code> extends <code>java.text.Format</code>
 * to provide for a formatting object that uses internationalization
 * preferences to handle embedded formatters.<p>
 *
 * @see IntlPreferences
 * @see IntlPreferencesImpl
 */

public class IntlMessageFormat extends Format {

    private static final String COPYRIGHT =
    	"\n\nLicensed Materials - Property of Acme\n" +
    	"Acme Display Kit\n" +
    	"Release 2.2\n" +
    	"(C) Copyright Acme Ltd. 2000,2001. All rights reserved.\n\n" +
    	"US Government Users Restricted Rights - Use, duplication, or\n" +
    	"disclosure restricted by GSA ADP Schedule Contract with Acme Ltd.\n\n";

    /**
     * Wrapped MessageFormat that holds the pattern and the subformats. It must exist before
     * applyPattern runs, because that method calls applyPattern and setFormat on it.
     */
    protected java.text.MessageFormat format_ = null;

    /**
     * Preferences from the two-argument constructor, which replaces a null argument with the
     * default, so it is set for every instance made there. The pattern-only constructor leaves it
     * null. When set, applyPattern builds subformats from it and ignores locale_.
     */
    private IntlPreferences preferences_ = null;

    /**
     * Locale stored by setLocale. applyPattern reads it only when preferences_ is null, and falls
     * back to Locale.getDefault() when this is null too.
     */
    private Locale locale_ = null;

    /**
     * Constructor that takes a string pattern.
     * <p>
     * @param pattern the string pattern to use for this message format.
     *
     */
    public IntlMessageFormat(String pattern) {
	super();
	// Created before applyPattern because that method writes into it. At this point neither
	// preferences nor a locale are set, so the subformats built here use the default locale.
	format_ = new java.text.MessageFormat(pattern);
	applyPattern(pattern);
    }


    /**
     * Constructor that takes an IntlPreferences object and a string pattern.
     * <p>
     * @param prefs the IntlPreferences object that contains the locale
     * and other culturally-dependent preferences used to format and parse the message.
     *
     * @param pattern the string pattern to use for this message format.
     *
     * @see IntlPreferences
     *
     */
    public IntlMessageFormat(IntlPreferences prefs, String pattern) {
	super();
	if (prefs == null)
	    prefs = IntlPreferencesImpl.getDefault();
	format_ = new java.text.MessageFormat(pattern);
	// Assigned before applyPattern so that the subformat builders there take the preferences
	// branch rather than the locale branch.
	preferences_ = prefs;

	applyPattern(pattern);
    }


    /**
     * Set the locale to be used when creating or comparing subformats.
     * This affects subsequent calls to <code>applyPattern</code>.<p>
     *
     * @param locale  the desired locale.
     *
     */
    public void setLocale(Locale locale)
    {
    	// Only the wrapped object and locale_ change here. Subformats already installed keep their
    	// old locale until applyPattern is called again, and when preferences_ is set that call
    	// still uses the cultural convention locale instead.
    	locale_ = locale;
    	format_.setLocale(locale_);

    }

    /**
     * Get the locale for which messages are formatted.<p>
     *
     * Returns the matching <code>Locale</code> object.<p>
     *
     */
    public Locale getLocale()
    {
    	// Read from the wrapped object rather than locale_, so an instance built with preferences
    	// reports the wrapped MessageFormat's locale, not the cultural convention locale.
    	return format_.getLocale();
    }


    /**
     * Applies the pattern to this format object.
     * <p>
     * @param pattern the string pattern to apply to this format object.
     * @see Locale
     */
    public void applyPattern(String pattern)
    {
	// Collects the text between each pair of braces, in pattern order, so element i here lines up
	// with subformat index i in the wrapped MessageFormat. Despite their names, STATE_SINGLE_QUOTE
	// means inside a brace element and STATE_LITHERAL_BRACE means inside a quoted literal.
	Vector patterns = new Vector();
	final int STATE_INITIAL           = 0;
	final int STATE_SINGLE_QUOTE      = 1;
	final int STATE_LITHERAL_BRACE    = 2;
	final int STATE_MSG_ELEMENT       = 3;

	final char SINGLE_QUOTE = '\'';
	final char CURLY_BRACE_LEFT = '{';
	final char CURLY_BRACE_RIGHT = '}';

	int state;
	char c;
	int i;
	StringBuffer buffer = null;

	state = STATE_INITIAL;

      	patterns.clear();

    	// A null pattern throws NullPointerException here. Lone apostrophes are doubled first: for
    	// example, It's {0} becomes It''s {0}, which prints an apostrophe instead of opening a
    	// quoted section.
    	if (pattern.indexOf(SINGLE_QUOTE) >= 0)
            pattern = fixPattern(pattern);

    	// apply this pattern
    	format_.applyPattern(pattern);

    	// Rip through the string to get to all String enclosed in the
    	// curly-braces.
    	for (i = 0; i < pattern.length(); i++)
    	{
            c = pattern.charAt(i);
	    switch(state)
	    {
		case STATE_INITIAL:
                    // A quote outside braces starts a literal section in which braces are ignored
                    // until the closing quote, so '{' adds no element.
                    if (c == CURLY_BRACE_LEFT)
		    {
	    		buffer = new StringBuffer();
                    	state = STATE_SINGLE_QUOTE;
		    }
		    else if (c == SINGLE_QUOTE)
			state = STATE_LITHERAL_BRACE;
		    break;

		case STATE_LITHERAL_BRACE:
		    if (c == SINGLE_QUOTE)
			state = STATE_INITIAL;
		    break;

		case STATE_SINGLE_QUOTE:
                    // The element ends at the first closing brace; an opening brace inside it is
                    // kept as ordinary text.
                    if (c == CURLY_BRACE_RIGHT)
		    {
			state = STATE_INITIAL;
			patterns.add(buffer.toString());
		    }
                    else
		        buffer.append(c);
		    break;

		default:
		    break;
	    }
    	}
        /*
        Now we check if the pairs of curly-braces contain patterns
        so we could set the format object correctly.
        */
        StringTokenizer tokenizer = null;
        String token = null;
        java.text.Format format = null;
        Locale loc = null;
        // Locale for every subformat built without preferences: the cultural convention locale
        // when preferences exist, otherwise the setLocale value, otherwise the default locale.
        if (preferences_ != null)
            loc = preferences_.getCulturalConventionLocale();
        else
	{
            if (locale_ == null)
	        loc = Locale.getDefault();
	    else
		loc = locale_;
	}
        for (i = 0; i < patterns.size(); i++)
        {
           // Tokens are split on commas and not trimmed, and matching is case-sensitive, so {0,
           // time} yields the token " time" and keeps the subformat MessageFormat created. Only
           // two or three tokens are handled. {0,number,#,##0} splits into four tokens and is left
           // alone, as are a bare {0} and an unknown type.
           tokenizer = new StringTokenizer((String) patterns.elementAt(i), ",");

           if (tokenizer.countTokens() == 2 || tokenizer.countTokens() == 3)
           {
                // The argument number is skipped because the subformat index is the element's
                // position i. For example, in Total {0,number,currency} on {1,date,short}, element
                // 0 gets a currency format and element 1 a short date format.
                tokenizer.nextToken(); //skip the number token
                    token = tokenizer.nextToken();

                    if (token.equals("time"))
                    {
                        if (tokenizer.hasMoreTokens())
                        {
                            token = tokenizer.nextToken();

                            // Style keywords map to the IntlPreferences SHORT, MEDIUM, LONG and
                            // FULL constants. With preferences the preferences-aware factory is
                            // used, otherwise the locale one.
                            if (token.equals("short"))
                            {
                                if (preferences_ != null)
                                    format = IntlDateFormat.getTimeInstance(preferences_, IntlPreferences.SHORT);
                                else
                                    format = IntlDateFormat.getTimeInstance(IntlPreferences.SHORT, loc);
                            }
                            else
                        {
                            if (token.equals("medium"))
                            {
                                if (preferences_ != null)
                                    format = IntlDateFormat.getTimeInstance(preferences_, IntlPreferences.MEDIUM);
                                else
                                    format = IntlDateFormat.getTimeInstance(IntlPreferences.MEDIUM, loc);
                            }
                            else
                        {
                            if (token.equals("long"))
                            {
                                if (preferences_ != null)
                                    format = IntlDateFormat.getTimeInstance(preferences_, IntlPreferences.LONG);
                                else
                                    format = IntlDateFormat.getTimeInstance(IntlPreferences.LONG, loc);
                            }
                            else
                        {
                            if (token.equals("full"))
                            {
                                if (preferences_ != null)
                                    format = IntlDateFormat.getTimeInstance(preferences_, IntlPreferences.FULL);
                                else
                                    format = IntlDateFormat.getTimeInstance(IntlPreferences.FULL, loc);
                            }
                            else
                            {
                                // Any other third token is taken as a custom time pattern, applied
                                // on top of a MEDIUM instance through a cast that expects an
                                // IntlSimpleDateFormat.
                                if (preferences_ != null)
                                    format = IntlDateFormat.getTimeInstance(preferences_, IntlPreferences.MEDIUM);
                                else
                                    format = IntlDateFormat.getTimeInstance(IntlPreferences.MEDIUM, loc);
                                ((IntlSimpleDateFormat) format).applyPattern(token);
                            }
                        }
                    }
               	    }
                }
            	else
                {
                    // With no style given, the preferences form lets the one-argument factory
                    // choose the style; without preferences MEDIUM is used.
                    if (preferences_ != null)
                        format = IntlDateFormat.getTimeInstance(preferences_);
                    else
                        format = IntlDateFormat.getTimeInstance(IntlPreferences.MEDIUM, loc);
                }

		// Replaces the subformat MessageFormat parsed for this element. It is reached for every
		// time element, with or without a style.
		format_.setFormat(i, format);

            } else
        {
                    if (token.equals("date"))
                    {
                        if (tokenizer.hasMoreTokens())
                        {
                            token = tokenizer.nextToken();

                            if (token.equals("short"))
                            {
                                if (preferences_ != null)
                                    format = IntlDateFormat.getDateInstance(preferences_, IntlPreferences.SHORT);
                                else
                                    format = IntlDateFormat.getDateInstance(IntlPreferences.SHORT, loc);
                            }
                            else
                        {
                            if (token.equals("medium"))
                            {
                                if (preferences_ != null)
                                    format = IntlDateFormat.getDateInstance(preferences_, IntlPreferences.MEDIUM);
                                else
                                    format = IntlDateFormat.getDateInstance(IntlPreferences.MEDIUM, loc);
                            }
                            else
                        {
                            if (token.equals("long"))
                            {
                                if (preferences_ != null)
                                    format = IntlDateFormat.getDateInstance(preferences_, IntlPreferences.LONG);
                                else
                                    format = IntlDateFormat.getDateInstance(IntlPreferences.LONG, loc);
                            }
                            else
                        {
                            if (token.equals("full"))
                            {
                                if (preferences_ != null)
                                    format = IntlDateFormat.getDateInstance(preferences_, IntlPreferences.FULL);
                                else
                                    format = IntlDateFormat.getDateInstance(IntlPreferences.FULL, loc);
                            }
                            else
                            {
                                // A custom date pattern starts from the one-argument preferences
                                // instance, unlike the time branch, which starts from MEDIUM. The
                                // pattern is then applied through the IntlSimpleDateFormat cast.
                                if (preferences_ != null)
                                    format = IntlDateFormat.getDateInstance(preferences_);
                                else
                                    format = IntlDateFormat.getDateInstance(IntlPreferences.MEDIUM, loc);

                                    ((IntlSimpleDateFormat) format).applyPattern(token);
                            }
                        }
                    }
             	    }
                }
                else
                {
                    if (preferences_ != null)
                        format = IntlDateFormat.getDateInstance(preferences_);
                    else
                        format = IntlDateFormat.getDateInstance(IntlPreferences.MEDIUM, loc);
                }

                format_.setFormat(i, format);
        }
        else
        {
                    if (token.equals("number"))
                    {
                        if (tokenizer.hasMoreTokens())
                        {
                            token = tokenizer.nextToken();

                            if (token.equals("currency"))
                            {
                                if (preferences_ != null)
                                    format = IntlNumberFormat.getCurrencyInstance(preferences_);
                                else
                                    format = IntlNumberFormat.getCurrencyInstance(loc);
                            }
                            else
                        {
                            if (token.equals("percent"))
                            {
                                if (preferences_ != null)
                                    format = IntlNumberFormat.getPercentInstance(preferences_);
                                else
                                    format = IntlNumberFormat.getPercentInstance(loc);
                            }
                            else
                        {
                            // integer yields a number format with zero fraction digits, no forced
                            // decimal separator and integer-only parsing.
                            if (token.equals("integer"))
                            {
                                if (preferences_ != null)
                                    format = IntlNumberFormat.getNumberInstance(preferences_);
                                else
                                    format = IntlNumberFormat.getNumberInstance(loc);

                                ((IntlDecimalFormat) format).setMaximumFractionDigits(0);
                                ((IntlDecimalFormat) format).setDecimalSeparatorAlwaysShown(false);
                                ((IntlDecimalFormat) format).setParseIntegerOnly(true);
                            }
                            else
                            {
                                // Any other third token is a custom decimal pattern, applied to a
                                // general-purpose instance through the IntlDecimalFormat cast.
                                if (preferences_ != null)
                                    format = IntlNumberFormat.getInstance(preferences_);
                                else
                                    format = IntlNumberFormat.getInstance(loc);

                                    ((IntlDecimalFormat) format).applyPattern(token);
                            }
                         }
                    }                  }

                     else
           {
                        // Plain {0,number} gets a general-purpose number instance.
                        if (preferences_ != null)
                            format = IntlNumberFormat.getNumberInstance(preferences_);
                        else
                            format = IntlNumberFormat.getNumberInstance(loc);
                     }

			 format_.setFormat(i, format);
		   }
	       }
	    }
    }
        }
    }

    /**
     * Returns a pattern representing the current format state.
     * <p>
     * @return a pattern is returned
     * @see Locale
     */
    public String toPattern()
    {
	// Comes from the wrapped object, so it includes the apostrophes that fixPattern doubled.
	return format_.toPattern();
    }

    public void setFormats(Format[] newFormats)
    {
	// Overwrites the subformats that applyPattern installed; a later applyPattern replaces them
	// again.
	format_.setFormats(newFormats);
    }

    public void setFormat(int i,Format newFormat)
    {
	format_.setFormat(i,newFormat);
    }

    public Format[] getFormats()
    {
	return format_.getFormats();
    }

    public final StringBuffer format(Object[] obj, StringBuffer buf, FieldPosition pos)
    {
	return format_.format(obj,buf,pos);
    }

    public static String format(String pattern, Object[] arguments)
    {
	return format(null, pattern, arguments);
    }



    /**
     * Builds a new instance for each call, so a null prefs means the default preferences, and
     * formats with a null field position.
     */
    public static String format(IntlPreferences prefs,
				String pattern, Object[] arguments)
    {

	IntlMessageFormat format = new IntlMessageFormat(prefs, pattern);
	StringBuffer text = format.format(arguments, new StringBuffer(), null);

        return new String(text);
    }


    public final StringBuffer format(Object obj, StringBuffer buf,
				     FieldPosition pos) {
	return format_.format(obj, buf, pos);
    }

    public Object[] parse(String text, ParsePosition pos)
    {
	return format_.parse(text, pos);
    }

    public Object[] parse(String text) throws ParseException
    {
	return format_.parse(text);
    }

    public Object parseObject(String text, ParsePosition pos)
    {
    	return format_.parseObject(text, pos);
    }

    public Object clone()
    {
	// Object.clone copies preferences_ and locale_ as references. Only the wrapped MessageFormat
	// is cloned below, so setFormat or applyPattern on the copy leaves this instance's wrapped
	// object untouched.
	IntlMessageFormat other = (IntlMessageFormat) super.clone();

	other.format_ =
	    (java.text.MessageFormat) format_.clone();

	return other;
    }

    public boolean equals(Object obj)
    {
	if (this == obj)
	    return true;

	if (obj == null || !(obj instanceof IntlMessageFormat))
	    return false;

	// Equality, and hashCode below, depend only on the wrapped MessageFormat; preferences_ and
	// locale_ are not compared.
	return format_.equals(((IntlMessageFormat) obj).format_);
    }

    public int hashCode() {
	return format_.hashCode();
    }

    /**
     * Doubles each lone apostrophe outside braces, leaving doubled apostrophes, quoted braces and
     * everything inside brace elements unchanged. The buffer is sized at twice the input because
     * each character adds at most one extra quote.
     */
    private static String fixPattern(String pattern)
    {
	final char SINGLE_QUOTE = '\'';
	final char CURLY_BRACE_LEFT = '{';
	final char CURLY_BRACE_RIGHT = '}';

	final int STATE_INITIAL		= 0;
	final int STATE_LITERAL	 	= 1;
	final int STATE_ERROR_OPEN	= 2;
	final int STATE_ERROR_CLOSE	= 3;

	StringBuffer buffer = null;
	char c;
	int state, i;
	int patternLen = pattern.length();

	state = STATE_INITIAL;
	buffer = new StringBuffer(patternLen * 2);

	for ( i = 0 ; i < patternLen; i++ )
	{
	    c = pattern.charAt(i);

	    switch (state)
	    {
	    	 case STATE_INITIAL:
		     switch (c)
		     {
			 // A quote may start a literal; whether it stands alone is decided by the next
			 // character.
			 case SINGLE_QUOTE:
			     state = STATE_LITERAL;
			     break;

		        // Inside a brace element quotes are copied untouched until the closing brace.
		        case CURLY_BRACE_LEFT:
			     state = STATE_ERROR_CLOSE;
			     break;
		     }
		     break;

	     case STATE_LITERAL:
		 switch (c)
		 {
		     // A second quote right away is an escaped apostrophe and is kept as it is.
		     case SINGLE_QUOTE:
			 state = STATE_INITIAL;
			 break;

                    // A quote followed by a brace, as in '{', is a quoted literal brace and is
                    // copied unchanged up to its closing quote.
                    case CURLY_BRACE_LEFT:
		     case CURLY_BRACE_RIGHT:
			 state = STATE_ERROR_OPEN;
			 break;

		     default:
			 // a lone quote before an ordinary character is doubled
			 buffer.append(SINGLE_QUOTE);
			 state = STATE_INITIAL;
			 break;

		 }
		 break;

	     case STATE_ERROR_OPEN:
		 switch (c)
		 {
		     case SINGLE_QUOTE:
			 state = STATE_INITIAL;
			 break;

		 }
		 break;

	    case STATE_ERROR_CLOSE:
		switch (c)
		{
                    case CURLY_BRACE_RIGHT:
			state = STATE_INITIAL;
			break;

		}
                break;
	    }
	    // Each input character is copied after any extra quote, so for it's the original quote is
	    // written first, then the added one, then s, giving it''s.
	    buffer.append(c);
	}

	// A lone quote at the very end has no following character, so it is doubled here: don' becomes
	// don''.
	if (state == STATE_LITERAL)
	    buffer.append(SINGLE_QUOTE);

	return new String(buffer);
    }
}
