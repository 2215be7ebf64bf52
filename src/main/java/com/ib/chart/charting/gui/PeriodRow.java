/*
 * One row of the time-period settings panel, made of a check box, a label with the period's text,
 * a slider control and a remove button around one TimePeriodData. Constructing a row registers it
 * in the panel's row list, and addToPanel later places its components. apply recomputes
 * visibility, enabled state and selection from the panel's edit mode and from whether the period
 * matches the panel's current settings.
 */
package com.ib.chart.charting.gui;

import solleza.settings.TimePeriodData;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

import jtoolbar.ToolbarButton2;
import trader.common.IconRegistry;

/** A single period selection row. */
class PeriodRow extends SettingsRow implements TimePeriodEditor {
    private TimePeriodData period;
    private JCheckBox checkBox;
    private JLabel label;
    private TimePeriodCheckBox2 slider;
    private ToolbarButton2 removeButton;

    @Override
    public TimePeriodData getTimePeriod() {
        return period;
    }

    @Override
    public JCheckBox getCheckBox() {
        return checkBox;
    }

    private PeriodRow(final SettingsPanel mySettingsPanel, TimePeriodData data) {
        super(mySettingsPanel);
        // The field is final and declared further down; apply and syncSelected read it.
        this.mySettingsPanel = mySettingsPanel;
        period = data;

        checkBox = new TimePeriodCheckBox(mySettingsPanel, period, false, null);

        label = new JLabel(period.getTimePeriod().toString());
        label.addMouseListener(new TimePeriodMouseListener(this, mySettingsPanel, period));
        label.setFont(SettingsPanel.getLabelFont());

        slider = new TimePeriodCheckBox2(mySettingsPanel, checkBox, period);

        removeButton = new ChartAction2(this, "Remove", IconRegistry.REMOVE, mySettingsPanel).createPanelItemOf(true);
        // The remove button starts hidden; apply shows it only in edit mode.
        removeButton.setVisible(false);

        SettingsPanel.rowsOf(mySettingsPanel).add(this);
    }

    /** Add all components to the given row. */
    private void addComponents(JPanel row) {
        row.add(checkBox);
        row.add(label);
        row.add(slider);
        row.add(removeButton);
    }

    public void apply() {
        int mode = MarkerContextMenu.mode;
        boolean selected = period.matchesSettings(SettingsPanel.settingsOf(mySettingsPanel));

        removeButton.setVisible(SettingsPanel.isEditMode(mySettingsPanel));
        boolean removable = SettingsPanel.isEditMode(mySettingsPanel);
        // In mode 0 a row can be removed only in edit mode and only when its period does not match
        // the current settings. For example, the matching period in edit mode shows a visible but
        // disabled remove button.
        if (mode == 0) {
            // only unselected periods can be removed
            removable = removable && !selected;
        }
        removeButton.setEnabled(removable);

        boolean sliderEnabled = SettingsPanel.isEditMode(mySettingsPanel);
        // In mode 0 the slider and the check box are inverted against edit mode: they are enabled
        // when not editing and disabled while editing.
        if (mode == 0) {
            sliderEnabled = !sliderEnabled;
        }
        slider.setEnabled(sliderEnabled);

        boolean checkBoxEnabled = SettingsPanel.isEditMode(mySettingsPanel);
        if (mode == 0) {
            checkBoxEnabled = !checkBoxEnabled;
        }
        checkBox.setEnabled(checkBoxEnabled);
        checkBox.setSelected(selected);
    }

    private boolean syncSelected() {
        boolean selected = period.matchesSettings(SettingsPanel.settingsOf(mySettingsPanel));
        checkBox.setSelected(selected);
        return selected;
    }

    /**
     * Selects this row's box only when the given box is its own. Passing another row's box clears
     * this one, so calling it on every row with the same box leaves at most one row selected.
     */
    public void setCheckBox(JCheckBox newBox) {
        boolean selected = newBox == checkBox;
        checkBox.setSelected(selected);
    }

    final SettingsPanel mySettingsPanel;

    PeriodRow(SettingsPanel mySettingsPanel, TimePeriodData data, PeriodRowAccess access) {
        this(mySettingsPanel, data);
    }

    static void addToPanel(PeriodRow periodRow, JPanel mainPanel) {
        periodRow.addComponents(mainPanel);
    }

    static boolean refreshSelected(PeriodRow row) {
        return row.syncSelected();
    }

    static TimePeriodData periodOf(PeriodRow periodRow) {
        return periodRow.period;
    }
}
