/*
 * Decides whether a logger would accept a message carrying the given mask bits: it starts from the
 * gate's isLogging state, then checks the gate's mask filters in turn and stops at the first one
 * that rejects. Filters that are not mask filters are ignored, and ilog must also implement IGate
 * or the cast throws.
 */
package com.syrerio.tbsm.common;

import com.ibm.logging.AllMaskFilter;
import com.ibm.logging.AnyMaskFilter;
import com.ibm.logging.ExcludeMaskFilter;
import com.ibm.logging.IGate;
import com.ibm.logging.ILogger;
import com.ibm.logging.MaskFilter;

import java.util.Enumeration;

public class TMIsLoggable {
    static public boolean isLoggable(ILogger ilog, long bits) {
        boolean _ret = ((IGate)ilog).isLogging();
        if (_ret) {
            for (Enumeration e = ((IGate)ilog).getFilters(); _ret && e.hasMoreElements(); ) {
                Object el = e.nextElement();
                if (el instanceof MaskFilter) {
                    MaskFilter ma = (MaskFilter) el;
                    if (ma instanceof AnyMaskFilter) {
                        if ((bits & ma.getMaskValue()) == 0)
                            _ret = false;
                    } else if (ma instanceof ExcludeMaskFilter) {
                        if ((bits & ma.getMaskValue()) != 0)
                            _ret = false;
                    } else if (ma instanceof AllMaskFilter) {
                        // & binds tighter than ^, so this keeps the bits of bits that lie outside
                        // the mask; e.g. bits 0b0110 with mask 0b0100 leaves 0b0010, so the
                        // message is rejected unless every bit is in the mask.
                        if ((bits & ma.getMaskValue() ^ bits) != 0)
                            _ret = false;
                    }
                }
            }
        }
        return _ret;
    }
}
