/*
 * Turns a newly selected sort choice of a ContentRefreshTask's combo box into a mode and sort
 * direction: time descending gives the default mode with direction 0, time ascending the custom
 * mode with 1, and completion order the custom mode with -1.
 */
package com.ib.chart.timesales.gui;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;

import trader.common.tag.TagConstants;

/**
 * <p>Listens on item change</p>
 */
class ComboSelectionListener implements ItemListener {
    final ContentRefreshTask owner;

    ComboSelectionListener(final ContentRefreshTask owner) {
        this.owner = owner;
    }

    public void itemStateChanged(final ItemEvent event) {
        final boolean skipChecks = TimeSalesPanel.skipChecks;
        Object selected = event;
        if (!skipChecks) {
            // Each change also fires a deselect event for the old item; ignoring that event makes
            // the change act once.
            if (event.getStateChange() != ItemEvent.SELECTED) {
                return;
            }
            selected = ContentRefreshTask.getComboBox(this.owner).getSelectedItem();
        }

        // Items are compared with the tags' display names; a choice matching none of the three
        // changes nothing.
        final String sorting = (String) selected;
        boolean matches = sorting.equals(TagConstants.TIME_DESCENDING.getDisplayName());
        if (!skipChecks) {
            if (matches) {
                ContentRefreshTask.applyDefaultMode(this.owner);
                ContentRefreshTask.setSortDirection(this.owner, 0);
                // Unless checks are skipped, the first match returns so later names are not
                // tested.
                if (!skipChecks) {
                    return;
                }
            }
            matches = sorting.equals(TagConstants.TIME_ASCENDING.getDisplayName());
        }
        if (!skipChecks) {
            if (matches) {
                ContentRefreshTask.applyCustomMode(this.owner);
                ContentRefreshTask.setSortDirection(this.owner, 1);
                if (!skipChecks) {
                    return;
                }
            }
            matches = sorting.equals(TagConstants.COMPLETION_ORDER.getDisplayName());
        }
        if (matches) {
            ContentRefreshTask.applyCustomMode(this.owner);
            ContentRefreshTask.setSortDirection(this.owner, -1);
        }
    }
}
