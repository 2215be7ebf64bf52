package com.ib.chart.settings.gui;

import java.awt.Component;

import javax.swing.JLabel;

import trader.order.entry.RowPanel;

/** Row panel that adds an empty label after each pair of components as a filler */
class LabeledRowLayout
        extends RowPanel
{
    /** Dialog we belong to */
    final AbstractChartSettingsPanel owner;

    LabeledRowLayout( AbstractChartSettingsPanel owner, int maximumSize)
    {
        super( maximumSize);
        this.owner = owner;
    }

    @Override
    public void addComponents(Component labelField, Component settingsField)
    {
        // The empty label after each pair fills the third column.
        super.addComponents(new Component[] { labelField,
                                                settingsField,
                                                new JLabel() });
    }
}
