/*
 * Holds panel titles for a list view, copying the given list (null gives an empty one) so later
 * changes to it do not leak in, and fires list events for each change so attached views update.
 */
package com.ib.nia.omed.view.seriesnav;

import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractListModel;

/**
 * The titles of the panels of a series pane in list view, in the order shown.
 */
public class SeriesListModel extends AbstractListModel
{
    private final List names = new ArrayList();

    public SeriesListModel(List names)
    {
        if (names != null)
            this.names.addAll(names);
    }

    public int getSize()
    {
        return names.size();
    }

    public Object getElementAt(int index)
    {
        return names.get(index);
    }

    public void setNames(List newNames)
    {
        int old = names.size();
        names.clear();
        // The removal event is fired only for a non-empty old list, since an interval from 0 to -1
        // would be invalid.
        if (old > 0)
            fireIntervalRemoved(this, 0, old - 1);
        names.addAll(newNames);
        if (!names.isEmpty())
            fireIntervalAdded(this, 0, names.size() - 1);
    }

    public void addName(String name)
    {
        names.add(name);
        fireIntervalAdded(this, names.size() - 1, names.size() - 1);
    }

    public void removeName(String name)
    {
        // Only the first matching title is removed; an unknown title fires no event.
        int index = names.indexOf(name);
        if (index < 0)
            return;
        names.remove(index);
        fireIntervalRemoved(this, index, index);
    }
}
