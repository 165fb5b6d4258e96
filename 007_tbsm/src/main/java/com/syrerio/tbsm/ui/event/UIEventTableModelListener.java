/*
 * Declares a java.util.EventListener callback whose single method takes no arguments, so listeners
 * receive no count values.
 */
package com.syrerio.tbsm.ui.event;

import java.util.EventListener;

public interface UIEventTableModelListener extends EventListener
{
    void countsChanged();
}
