/*
 * Keeps a checkbox and a count field in step with the owner's chart settings. Setup reads the auto
 * flag and the stored value, replaces a value that is not positive with the host default, and
 * enables the panel only when the main graph settings are not read-only. Value changes are written
 * into the settings, and the host view is notified only while auto mode is on. Static helpers let
 * other classes in the package run the private steps.
 */
package com.ib.chart.gui;

import chart.settings.ValueSelectorPanel;

import belvalio.chart.TwsGraphSettings;

class ChartOptionPanel extends ValueSelectorPanel {
    final ChartPanel2 owner;

    private ChartOptionPanel(final ChartPanel2 owner) {
        super();

        this.owner = owner;

        // initState runs before the listeners are added, so the checkbox and field values set
        // during setup cannot reach them.
        this.initState();

        this.getEnableCheckBox().addActionListener(new TradeActionListener(this, owner));

        this.getCountField().addActionListener(new OrderActionListener(this, owner));
    }

    /**
     * Returns true only when the stored value was not positive and was replaced by the host
     * default; in both cases the field is then filled from the settings value.
     */
    private boolean applyStoredValue() {
        boolean changed = false;

        boolean valid = ValueSelectorPanel.isPositive(ChartPanel2.getModel(this.owner).getSettings()
                .getValue());
        if (!valid) {
            ChartPanel2.getModel(this.owner).getSettings().setValue(ChartPanel2.getHost(this.owner).getDefaults().getDefaultValue());
            changed = true;
        }

        this.setBarCount(ChartPanel2.getModel(this.owner).getSettings().getValue());

        return changed;
    }

    private void initState() {
        this.setChecked(ChartPanel2.getModel(this.owner).getSettings()
                .isAutoEnabled());
        this.applyStoredValue();
        this.refreshEnabled();
    }

    /**
     * An equal value returns early with no notification; any other value is stored even with auto
     * mode off, but only auto mode notifies the view.
     */
    private void onValueChanged(final int value) {
        if (value == ChartPanel2.getModel(this.owner).getSettings()
                .getValue()) {
            return;
        }

        ChartPanel2.getModel(this.owner).getSettings().setValue(value);
        if (!ChartPanel2.getModel(this.owner).getSettings()
                .isAutoEnabled()) {
            return;
        }

        ChartPanel2.getHost(this.owner).getView()
                .notifyChanged();
    }

    private void refreshEnabled() {
        TwsGraphSettings settings = ChartPanel2.getModel(this.owner).getSettings()
                .getMainGraphSettings();
        // With no main graph settings, the enabled state stays as it was.
        if (settings == null) {
            return;
        }

        boolean enabled = !settings.isReadOnly();

        this.setEnabled(enabled);
    }

    static void applySettings(ChartOptionPanel panel) {
        panel.refreshEnabled();
    }

    static void reset(ChartOptionPanel panel) {
        panel.initState();
    }

    ChartOptionPanel(ChartPanel2 owner, ConstructorTag tag) {
        this(owner);
    }

    static boolean applyStoredValueOf(ChartOptionPanel panel) {
        return panel.applyStoredValue();
    }

    static void setValueOf(ChartOptionPanel panel, int value) {
        panel.onValueChanged(value);
    }

}
