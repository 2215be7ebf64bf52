package com.ib.chart.settings.gui;

import java.awt.FlowLayout;

import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

import jclient.scontract;

import ji18n.Language;

import belvalio.chart.TwsChartSettings;

import org.jfree.data.Range;

import solleza.settings.BarSize;
import solleza.settings.TimePeriod;
import solleza.settings.WhatToShow;

import trader.common.InputException;

/**
 * Time and price range controls of the chart settings panel: the chosen period, what to show
 * and bar size, and an optional fixed price range that is saved with the chart settings.
 */
public class TimePeriodControls {
    private final JPanel panel = new JPanel(new FlowLayout(FlowLayout.LEFT));
    private final JLabel periodLabel = new JLabel();
    private final JCheckBox fixedRangeBox = new JCheckBox(Language.getText("Fixed_price_range"));
    private final JTextField lowerField = new JTextField(8);
    private final JTextField upperField = new JTextField(8);

    private TimePeriod period;
    private WhatToShow whatToShow;
    private BarSize barSize;
    private double lowerBound;
    private double upperBound;
    private scontract contract;

    public TimePeriodControls() {
        this.panel.add(this.periodLabel);
        this.panel.add(this.fixedRangeBox);
        this.panel.add(this.lowerField);
        this.panel.add(this.upperField);
    }

    public JPanel getPanel() {
        return this.panel;
    }

    /** Takes the values the settings panel shows, and the price axis range when there is one */
    public void init(TimePeriod period, Range axisRange, WhatToShow whatToShow, BarSize barSize) {
        this.period = period;
        this.whatToShow = whatToShow;
        this.barSize = barSize;
        if (axisRange != null) {
            setRange(axisRange.getLowerBound(), axisRange.getUpperBound());
        }
        updateLabel();
    }

    /** A fixed range is stored as lower below upper; otherwise the range follows the data */
    public void load(TwsChartSettings settings) {
        boolean fixed = settings.getRangeLowerBound() < settings.getRangeUpperBound();
        this.fixedRangeBox.setSelected(fixed);
        if (fixed) {
            setRange(settings.getRangeLowerBound(), settings.getRangeUpperBound());
        }
    }

    /** Reads the range fields; a value that is not a number is refused */
    public void commit() throws InputException {
        if (!this.fixedRangeBox.isSelected()) {
            return;
        }
        double lower = parse(this.lowerField);
        double upper = parse(this.upperField);
        if (lower >= upper) {
            throw new InputException(Language.getText("Invalid_price_range"), this.lowerField);
        }
        this.lowerBound = lower;
        this.upperBound = upper;
    }

    public void save(TwsChartSettings settings) {
        boolean fixed = this.fixedRangeBox.isSelected() && this.lowerBound < this.upperBound;
        settings.setRangeLowerBound(fixed ? this.lowerBound : 0);
        settings.setRangeUpperBound(fixed ? this.upperBound : 0);
    }

    public void setTimePeriod(TimePeriod period) {
        this.period = period;
        updateLabel();
    }

    public void setWhatToShow(WhatToShow whatToShow) {
        this.whatToShow = whatToShow;
        updateLabel();
    }

    /** The fixed range can be set only while the chart does not fit its contracts itself */
    public void setRangeEnabled(boolean enabled) {
        this.fixedRangeBox.setEnabled(enabled);
        this.lowerField.setEnabled(enabled);
        this.upperField.setEnabled(enabled);
    }

    /** The contract the chart's symbol was resolved to; null while a restored chart only shows its symbol */
    public void setContract(scontract contract) {
        this.contract = contract;
    }

    private void setRange(double lower, double upper) {
        this.lowerBound = lower;
        this.upperBound = upper;
        this.lowerField.setText(String.valueOf(lower));
        this.upperField.setText(String.valueOf(upper));
    }

    private void updateLabel() {
        StringBuilder text = new StringBuilder();
        if (this.period != null) {
            text.append(this.period);
        }
        if (this.barSize != null) {
            text.append(' ').append(this.barSize);
        }
        if (this.whatToShow != null) {
            text.append(' ').append(this.whatToShow);
        }
        this.periodLabel.setText(text.toString().trim());
    }

    private static double parse(JTextField field) throws InputException {
        try {
            return Double.parseDouble(field.getText().trim());
        } catch (NumberFormatException e) {
            throw InputException.invalidNumber(field.getText(), field);
        }
    }
}
