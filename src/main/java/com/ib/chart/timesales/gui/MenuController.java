package com.ib.chart.timesales.gui;

import java.awt.FlowLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSpinner;
import javax.swing.SpinnerNumberModel;

import belvalio.AbstractContent;
import belvalio.IContentProvider;

import ji18n.Language;

/**
 * Header of a time and sales window: the size threshold the table ranks its rows by (0 for
 * none), kept in the window's content.
 */
public class MenuController extends JPanel {
    private static final String THRESHOLD_KEY = "MenuController.threshold";

    private final IContentProvider owner;
    private final JSpinner thresholdField = new JSpinner(new SpinnerNumberModel(0, 0, Integer.MAX_VALUE, 100));
    private boolean disabled;

    public MenuController(IContentProvider owner) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.owner = owner;
        AbstractContent content = owner.getContent();
        Object stored = content == null ? null : content.get(THRESHOLD_KEY);
        if (stored instanceof Number) {
            thresholdField.setValue(Integer.valueOf(((Number) stored).intValue()));
        }
        add(new JLabel(Language.getText("Size_threshold")));
        add(thresholdField);
    }

    /** The size threshold entered, 0 for none. */
    public int getColumnOptions() {
        return ((Number) thresholdField.getValue()).intValue();
    }

    public void setDisabled(boolean disabled) {
        this.disabled = disabled;
    }

    /** Shows the header's state: its field is editable unless disabled. */
    public void refresh() {
        thresholdField.setEnabled(!disabled);
    }

    /** Keeps the threshold in the window's content. */
    public void saveState() {
        AbstractContent content = owner.getContent();
        if (content != null) {
            content.put(THRESHOLD_KEY, Integer.valueOf(getColumnOptions()));
        }
    }
}
