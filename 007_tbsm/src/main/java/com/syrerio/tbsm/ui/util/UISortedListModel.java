/*
 * Backs a Swing list with an ArrayList kept in compare order: add finds the slot by binary search
 * and fires an interval event for just that slot, and removeElement fires the matching removed
 * event, so views stay in step.
 */
package com.syrerio.tbsm.ui.util;

import java.util.ArrayList;
import java.util.Collections;

import javax.swing.AbstractListModel;

/**
 * A list model that keeps its elements sorted (by their natural order, else by their text)
 * and holds each element once.
 */
public class UISortedListModel extends AbstractListModel
{
    private ArrayList elements_ = new ArrayList();

    public UISortedListModel()
    {
    }

    public int getSize()
    {
        return elements_.size();
    }

    public Object getElementAt(int index)
    {
        return elements_.get(index);
    }

    public void add(Object element)
    {
        // Duplicates are found by equals, so an element equal to one already held is dropped, as
        // is null.
        if (element == null || elements_.contains(element)) {
            return;
        }
        int index = Collections.binarySearch(elements_, element, UISortedListModel::compare);
        // binarySearch gives -(insertion point) - 1 when absent, e.g. -3 means slot 2.
        index = index < 0 ? -index - 1 : index;
        elements_.add(index, element);
        fireIntervalAdded(this, index, index);
    }

    public void addAll(Object[] elements)
    {
        for (int i = 0; i < elements.length; i++) {
            add(elements[i]);
        }
    }

    public boolean contains(Object element)
    {
        return elements_.contains(element);
    }

    public boolean removeElement(Object element)
    {
        int index = elements_.indexOf(element);
        if (index < 0) {
            return false;
        }
        elements_.remove(index);
        fireIntervalRemoved(this, index, index);
        return true;
    }

    private static int compare(Object a, Object b)
    {
        // Mixed classes fall back to text, e.g. Integer 10 against String "9" compares "10" with
        // "9", so 10 sorts first.
        if (a instanceof Comparable && a.getClass() == b.getClass()) {
            return ((Comparable) a).compareTo(b);
        }
        return a.toString().compareTo(b.toString());
    }
}
