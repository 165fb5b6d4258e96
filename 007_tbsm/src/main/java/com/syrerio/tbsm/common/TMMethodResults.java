package com.syrerio.tbsm.common;

import java.util.Collection;

/**
 * Holds the outcome of one procedure call. When an error is set, callers check it before reading
 * the results, as getValueRanges does.
 */
public class TMMethodResults implements java.io.Serializable, TMConstants {
    private final static String COPYRIGHT = "\n\nLicensed Materials - Property of Acme Systems\n5724-C51\n(C) Copyright by Acme Systems 2001, 2003.  All rights reserved.\n\nUS Government Users Restricted Rights - Use, duplication, or\ndisclosure restricted by GSA ADP Schedule Contract with Acme Systems.\n\n";

    private static final String CLASS_NAME = TMMethodResults.class.getName();

    static final long serialVersionUID = 7730623384357885088L;

    private TMException fError = null;

    private TMParameterValue[] fResults = null;

    private int fTruncation = 0;

    private TMViewModel fUpdatedViewModel = null;

    public TMMethodResults() {
    }

    public TMMethodResults(TMParameterValue[] results) {
        setResults(results);
    }

    public void setResults(TMParameterValue[] results) {
        fResults = results;
    }

    public TMParameterValue[] getResults() {
        return fResults;
    }

    /**
     * set error method stores the exception
     * 
     * @param ex
     *            TMException
     */
    public void setError(TMException ex) {
        fError = ex;
    }

    /**
     * get error method returns exception
     */
    public TMException getError() {
        return fError;
    }

    /**
     * helper method to return primitive Object for a result position
     */
    public Object getPositionValue(int pos) {
        // Returns the value of the first non-null slot at position pos. It gives null when there
        // are no results or no such slot, and that null looks the same as a slot whose value is
        // null.
        Object result = null;
        TMParameterValue[] a = getResults();
        if (a != null)
            for (int i = 0; i < a.length; i++) {
                if (a[i] == null) {
                    continue;
                } else if (a[i].getPosition() == pos) {
                    result = a[i].getValue();
                    break;
                }
            }
        return result;
    }

    /**
     * helper method to return the first collection result
     */
    public Collection getResultSet() {
        // Returns only the first collection slot; any later ones are ignored. Returns null when no
        // slot holds a collection.
        Collection result = null;
        TMParameterValue[] a = getResults();
        if (a != null)
            for (int i = 0; i < a.length; i++) {
                if (a[i] == null) {
                    continue;
                } else if (a[i].isCollection()) {
                    result = (Collection) a[i].getValue();
                    break;
                }
            }
        return result;
    }

    /**
     * getter for truncation instance variable
     * 
     * @return int
     */
    public final int getTruncation() {
        return fTruncation;
    }

    /**
     * setter for truncation instance variable
     * 
     * @param truncation
     *            int
     */
    public final void setTruncation(int truncation) {
        fTruncation = truncation;
    }

    /**
     * setter for tmviewmodel instance variable
     * 
     * @param tmvm
     *            TMViewModel
     */
    public void setUpdatedViewModel(TMViewModel tmvm) {
        fUpdatedViewModel = tmvm;
    }

    /**
     * getter for the updated tmviewmodel return value
     * 
     * @return TMViewModel
     */
    public TMViewModel getUpdatedViewModel() {
        return fUpdatedViewModel;
    }
}
