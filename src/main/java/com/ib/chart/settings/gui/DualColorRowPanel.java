/*
 * One settings row for a chart colour: a label, a button for the first (screen) colour and, when
 * print colours are shown, a button for the second (print) colour plus a copy button. Button
 * clicks open a colour chooser and write the choice through sourceSettings, keyed by the button.
 * Each change is then pushed to the linked ColorListener as up/down colours and to the
 * ChangeListener. Edits stay in the accessor until saveColors writes both colours back into the
 * AdjustableChartColor.
 */
package com.ib.chart.settings.gui;

import java.awt.Color;
import java.awt.GridLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.ChangeListener;

import chart.settings.AdjustableChartColor;
import chart.settings.ChartDisplayColor;
import chart.settings.ColorListener;
import chart.settings.ComponentColorAccessor;

import ji18n.Language;

public class DualColorRowPanel extends JPanel implements ColorItem {
    /**
     * Holds the edited colours, looked up by button; every read in this class and every change
     * made through the buttons goes here.
     */
    private final ComponentColorAccessor sourceSettings;
    /**
     * Only setFirstColor and setSecondColor write here, and those writes trigger no notification.
     */
    private final ComponentColorAccessor targetSettings;
    private final AdjustableChartColor adjustableColor;
    private final ChangeListener changeListener;
    private final JLabel label = new JLabel();
    private final JButton firstButton = new JButton(Language.getString("Change_dot"));
    private final JButton secondButton = new JButton(Language.getString("Change_dot"));
    private final JButton copyButton = new JButton(Language.getString("Copy_color"));
    /**
     * Optional; when it is null, colour changes skip the up/down push.
     */
    private final ColorListener linkedSettings;

    public DualColorRowPanel(String name, AdjustableChartColor adjustableChartColor, ComponentColorAccessor sourceAccessor,
            ComponentColorAccessor targetAccessor, ColorListener colorListener, ChangeListener changeListener) {
        this(name, adjustableChartColor, sourceAccessor, targetAccessor, colorListener, changeListener, true);
    }

    public DualColorRowPanel(String name, AdjustableChartColor adjustableChartColor, ComponentColorAccessor sourceAccessor,
            ComponentColorAccessor targetAccessor, ColorListener colorListener, ChangeListener changeListener, boolean showPrintColor) {
        super(new GridLayout(1, showPrintColor ? 4 : 2));
        int state = SettingsPanelBase.state;
        linkedSettings = colorListener;
        label.setText(name);
        adjustableColor = adjustableChartColor;
        sourceSettings = sourceAccessor;
        targetSettings = targetAccessor;
        this.changeListener = changeListener;
        // Only the first button gets its listener in every case. The second and copy buttons are
        // wired only when print colours are shown, which is also the only case where they are
        // added.
        firstButton.addActionListener(new FirstColorButtonListener(this));

        boolean printShown = showPrintColor;
        if (state == 0) {
            if (printShown) {
                copyButton.addActionListener(new OwnerRefreshListener(this));
                secondButton.addActionListener(new ApplyButtonListener(this));
            }
            add(label);
            add(firstButton);
            if (state != 0) {
                add(copyButton);
                return;
            }
            printShown = showPrintColor;
        }

        // With showPrintColor false the row ends with two cells, label and first button, matching
        // the two-column header in ColorSettingsPanel.
        if (!printShown) {
            return;
        }
        add(secondButton);
        add(copyButton);
    }

    @Override
    public void setEnabled(boolean enabled) {
        label.setEnabled(enabled);
        firstButton.setEnabled(enabled);
        secondButton.setEnabled(enabled);
        copyButton.setEnabled(enabled);
        // The child components are updated first so their look matches the panel's enabled state.
        super.setEnabled(enabled);
    }

    protected void changeFirstColor() {
        // The chooser opens with the colour stored for firstButton as its initial value, and its
        // result replaces that colour.
        Color color = feature.configure.data_holders.layout.ColorChooser.chooseColor(this, sourceSettings.getColor(firstButton));
        sourceSettings.setColor(firstButton, color);
        notifyChanged();
    }

    /**
     * The first button's colour goes out as the up colour and the second's as the down colour. The
     * ChangeListener is then called with a null event, so it must not read the event.
     */
    private void notifyChanged() {
        int state = SettingsPanelBase.state;
        DualColorRowPanel dualColorRowPanel = this;

        if (state == 0) {
            if (dualColorRowPanel.linkedSettings != null) {
                linkedSettings.setUpColor(sourceSettings.getColor(firstButton));
                linkedSettings.setDownColor(sourceSettings.getColor(secondButton));
            }
            dualColorRowPanel = this;
        }

        ChangeListener listener = dualColorRowPanel.changeListener;
        if (state == 0) {
            if (listener == null) {
                return;
            }
            // A null changeListener ends the call here; stateChanged is only reached with a
            // non-null listener.
            listener = this.changeListener;
        }

        listener.stateChanged(null);
    }

    protected void changeSecondColor() {
        Color color = feature.configure.data_holders.layout.ColorChooser.chooseColor(this, sourceSettings.getColor(secondButton));
        sourceSettings.setColor(secondButton, color);
        notifyChanged();
    }

    public void setFirstColor(Color color) {
        targetSettings.setColor(firstButton, color);
    }

    public void setSecondColor(Color color) {
        targetSettings.setColor(secondButton, color);
    }

    /**
     * Copies the screen colour onto the print colour and notifies, so the print button ends up
     * matching the screen button.
     */
    private void copyFirstColor() {
        Color color = sourceSettings.getColor(firstButton);
        sourceSettings.setColor(secondButton, color);
        notifyChanged();
    }

    public void resetToDefault() {
        // Restores the defaults held by adjustableColor; resetToOriginal instead restores the
        // colours currently stored in adjustableColor, which saveColors last wrote.
        applyDisplayColor(adjustableColor.getDefaults());
    }

    public void resetToOriginal() {
        applyDisplayColor(adjustableColor);
    }

    /**
     * Unlike the button handlers, this pushes the colours to linkedSettings but never calls
     * changeListener.
     */
    private void applyDisplayColor(ChartDisplayColor chartDisplayColor) {
        int state = SettingsPanelBase.state;

        sourceSettings.setColor(firstButton, chartDisplayColor.getScreenColor());
        sourceSettings.setColor(secondButton, chartDisplayColor.getPrintColor());
        ColorListener colorListener = linkedSettings;

        if (state == 0) {
            if (colorListener == null) {
                return;
            }
            linkedSettings.setUpColor(chartDisplayColor.getScreenColor());
            colorListener = linkedSettings;
        }
        colorListener.setDownColor(chartDisplayColor.getPrintColor());
    }

    public void saveColors() {
        // Copies the edited screen and print colours into adjustableColor; until this runs, edits
        // exist only in sourceSettings.
        adjustableColor.setScreenColor(sourceSettings.getColor(firstButton));
        adjustableColor.setPrintColor(sourceSettings.getColor(secondButton));
    }

    /**
     * Package-level hook that lets other classes trigger the private copy of the first colour onto
     * the second.
     */
    static void copyFirstColorOf(DualColorRowPanel dualColorRowPanel) {
        dualColorRowPanel.copyFirstColor();
    }
}
