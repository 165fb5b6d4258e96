/*
 * Stand-in replacement of com.syrerio.pfdk.uil.resources.UilInternalResources (outside code not
 * served): the texts of the toolkit's tables and filters that the console reads.
 */
package com.syrerio.pfdk.uil.resources;

import java.util.ListResourceBundle;

/**
 * English texts of the sort/filter tables and of their filter dialogs.
 */
public class UilInternalResources extends ListResourceBundle
{
    private static final Object[][] CONTENTS = {
        // table status line: {0} rows shown of {1}
        { "TEXT_TABLE_STATUS", "{0} of {1} rows shown" },
        { "TEXT_FILTER_HEADER_NONE", "(all)" },
        // filter dialogs: {0} is the column name
        { "TEXT_FILTER_EDIT_DIALOG_TITLE", "Filter: {0}" },
        { "TEXT_FILTER_OK_BUTTON", "OK" },
        { "TEXT_FILTER_CANCEL_BUTTON", "Cancel" },
        { "TEXT_SELECTFILTER_HELPTEXT", "Show the rows with these values:" },
        { "TEXT_BOOLEANFILTER_HELPTEXT", "Show the rows whose value is:" },
        { "TEXT_BOOLEANFILTER_TRUE_BUTTON", "True" },
        { "TEXT_BOOLEANFILTER_TRUE_MNEMONIC", "T" },
        { "TEXT_BOOLEANFILTER_FALSE_BUTTON", "False" },
        { "TEXT_BOOLEANFILTER_FALSE_MNEMONIC", "F" },
        { "TEXT_BOOLEANFILTER_EITHER_BUTTON", "Either" },
        { "TEXT_BOOLEANFILTER_EITHER_MNEMONIC", "E" },
        { "TEXT_BOOLEANFILTER_TRUE_HEADER", "True" },
        { "TEXT_BOOLEANFILTER_FALSE_HEADER", "False" },
        { "TEXT_STRINGFILTER_HELPTEXT", "Show the rows whose text:" },
        { "TEXT_STRINGFILTER_CONTAINS_BUTTON", "Contains" },
        { "TEXT_STRINGFILTER_STARTSWITH_BUTTON", "Starts with" },
        { "TEXT_STRINGFILTER_ENDSWITH_BUTTON", "Ends with" },
        { "TEXT_STRINGFILTER_TEXT", "Text:" },
        { "TEXT_STRINGFILTER_TEXT_MNEMONIC", "x" },
        { "TEXT_STRINGFILTER_MATCHCASE_BUTTON", "Match case" },
        { "TEXT_STRINGFILTER_MATCHCASE_MNEMONIC", "M" },
        { "ACCESSIBLE_NAME_STRINGFILTER_COMBO", "Text condition" },
        { "TEXT_NUMBERFILTER_HELPTEXT", "Show the rows whose number is:" },
        { "TEXT_NUMBERFILTER_EQUAL_TO", "Equal to" },
        { "TEXT_NUMBERFILTER_NOT_EQUAL_TO", "Not equal to" },
        { "TEXT_NUMBERFILTER_GREATER_THAN", "Greater than" },
        { "TEXT_NUMBERFILTER_LESS_THAN", "Less than" },
        { "TEXT_NUMBERFILTER_FIRST_NUMBER", "First number" },
        { "TEXT_NUMBERFILTER_LAST_NUMBER", "Last number" },
        { "TEXT_NUMBERFILTER_FROM_LABEL", "From:" },
        { "TEXT_NUMBERFILTER_FROM_MNEMONIC", "F" },
        { "TEXT_NUMBERFILTER_TO_LABEL", "To:" },
        { "TEXT_NUMBERFILTER_TO_MNEMONIC", "T" },
        { "TEXT_NUMBERFILTER_INCLUSIVE_BUTTON", "Inclusive" },
        { "TEXT_NUMBERFILTER_INCLUSIVE_MNEMONIC", "I" },
        { "ACCESSIBLE_NAME_NUMBERFILTER_FIRST_NUMBER", "First number" },
        { "ACCESSIBLE_NAME_NUMBERFILTER_LAST_NUMBER", "Last number" },
    };

    protected Object[][] getContents()
    {
        return CONTENTS;
    }
}
