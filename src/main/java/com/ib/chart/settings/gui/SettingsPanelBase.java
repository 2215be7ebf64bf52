/*
 * Base for settings pages, with an enabled flag that starts true and empty lifecycle hooks that
 * subclasses override as needed. The shared 5-pixel border is used for page padding.
 */
package com.ib.chart.settings.gui;

import javax.swing.BorderFactory;
import javax.swing.border.Border;

import trader.common.TraderException;

public abstract class SettingsPanelBase implements SettingsComponent {
    protected static final Border emptyBorder = BorderFactory.createEmptyBorder(5, 5, 5, 5);

    private boolean active = true;

    /**
     * Shared by every class here; they take the branches described in their comments when it is 0,
     * its initial value.
     */
    public static int state;

    public void setActive(boolean active) {
        this.active = active;
    }

    public boolean isActive() {
        return active;
    }

    public void refresh() {
    }

    public void reload() {
    }

    public void apply() throws TraderException {
    }

    public void release() {
    }
}
