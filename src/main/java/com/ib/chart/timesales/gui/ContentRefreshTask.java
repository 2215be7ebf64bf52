package com.ib.chart.timesales.gui;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JComboBox;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import trader.common.tag.TagConstants;

/**
 * The sort order chooser of a time and sales table: time descending (the default mode), time
 * ascending or completion order (custom modes). Its listeners are told on every refresh.
 */
public class ContentRefreshTask {
    private final JComboBox comboBox = new JComboBox(new Object[] {
        TagConstants.TIME_DESCENDING.getDisplayName(),
        TagConstants.TIME_ASCENDING.getDisplayName(),
        TagConstants.COMPLETION_ORDER.getDisplayName() });
    private final List<ChangeListener> listeners = new ArrayList<ChangeListener>();
    private boolean customMode;
    private int sortDirection;

    public JComboBox getComponent() {
        return comboBox;
    }

    public void addChangeListener(ChangeListener listener) {
        listeners.add(listener);
    }

    public void removeChangeListener(ChangeListener listener) {
        listeners.remove(listener);
    }

    static JComboBox getComboBox(ContentRefreshTask task) {
        return task.comboBox;
    }

    static void applyDefaultMode(ContentRefreshTask task) {
        task.customMode = false;
    }

    static void applyCustomMode(ContentRefreshTask task) {
        task.customMode = true;
    }

    static void setSortDirection(ContentRefreshTask task, int direction) {
        task.sortDirection = direction;
    }

    /** Tells the listeners that the chosen order may have changed. */
    static void refresh(ContentRefreshTask task) {
        ChangeEvent event = new ChangeEvent(task);
        for (ChangeListener listener : new ArrayList<ChangeListener>(task.listeners)) {
            listener.stateChanged(event);
        }
    }
}
