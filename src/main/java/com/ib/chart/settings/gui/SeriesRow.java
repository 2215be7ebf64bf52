package com.ib.chart.settings.gui;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.DefaultListCellRenderer;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JTextField;

import jclient.Contract2;

import ji18n.Language;

import belvalio.chart.GraphKey;
import belvalio.chart.TwsGraphSettings;
import belvalio.chart.TwsGraphSettings.AxisSelection;
import belvalio.chart.TwsGraphSettings.ScaleType;

import trader.common.IconRegistry;
import trader.common.TraderException;
import trader.order.entry.RowPanel;

/**
 * One row of the secondary series page: a graph's contract, its description, whether it is shown,
 * the axis and scale it is drawn against, whether its volume shows, and a button that removes it.
 * A row of a graph already on the chart edits that graph; a new row adds a graph for its contract,
 * and stays blank until it has one.
 */
class SeriesRow {
    private final SecondarySeriesPanel panel;
    private final GraphKey key;
    private final TwsGraphSettings settings;
    private final boolean existing;
    private Contract2 contract;
    private boolean removed;
    private boolean readOnly;

    /** What the row showed when it was made: a change is told against these. */
    private boolean loadedVisible;
    private AxisSelection loadedAxis;
    private boolean loadedFixed;
    private boolean loadedVolume;

    private final JTextField symbolField = new JTextField(8);
    private final JLabel descriptionLabel = new JLabel();
    private final JCheckBox visibleBox = new JCheckBox();
    private final JComboBox axisBox = new JComboBox(AxisSelection.values());
    private final JComboBox scaleBox = new JComboBox(new Object[] {ScaleType.AUTO, ScaleType.FIXED});
    private final JCheckBox volumeBox = new JCheckBox();
    private final JButton removeButton = new JButton(Language.getString("Remove"), IconRegistry.DELETE);

    /** A row of a graph of the chart's settings. */
    SeriesRow(SecondarySeriesPanel panel, GraphKey key, TwsGraphSettings graph, boolean existing) {
        this.panel = panel;
        this.key = key;
        this.settings = graph;
        this.existing = existing;
        this.contract = graph.getContract(SecondarySeriesPanel.client());
        init();
        // a graph of the chart's own contract is edited with the chart's parameters, not here
        if (contract != null && contract == SecondarySeriesPanel.primaryContractOf(panel)) {
            setEditable(false);
        }
    }

    /** A new row: a new graph of the contract given, or a blank row while it is null. */
    SeriesRow(SecondarySeriesPanel panel, TwsGraphSettings settings, Contract2 contract) {
        this.panel = panel;
        this.key = null;
        this.settings = settings;
        this.existing = false;
        init();
        if (contract != null) {
            assignContract(this, contract);
        }
    }

    private void init() {
        axisBox.setRenderer(new AxisRenderer());
        symbolField.setText(contract != null ? contract.getSymbol() : existing ? settings.getName() : "");
        symbolField.setEditable(!existing);
        loadedVisible = !settings.getSeriesSettings(settings.getId()).isHidden();
        loadedAxis = settings.getAxisSelection();
        loadedFixed = settings.getScaleSettings().isFixed();
        loadedVolume = settings.getVolumeMode() != 0;
        visibleBox.setSelected(loadedVisible);
        axisBox.setSelectedItem(loadedAxis);
        scaleBox.setSelectedItem(loadedFixed ? ScaleType.FIXED : ScaleType.AUTO);
        volumeBox.setSelected(loadedVolume);
        showDescription();
        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                onRemove();
            }
        });
    }

    /** The row's cells, in the order of the page's headers, and the remove button last. */
    void addTo(RowPanel rowPanel) {
        JComponent[] cells = getCells();
        for (int i = 0; i < cells.length; i++) {
            rowPanel.add(cells[i]);
        }
    }

    private JComponent[] getCells() {
        return new JComponent[] {symbolField, descriptionLabel, visibleBox, axisBox, scaleBox, volumeBox, removeButton};
    }

    /** The row leaves the page: its cells are taken out of the grid. */
    void release() {
        JComponent[] cells = getCells();
        for (int i = 0; i < cells.length; i++) {
            if (cells[i].getParent() != null) {
                cells[i].getParent().remove(cells[i]);
            }
        }
    }

    /** The row is the one worked on: a new row's symbol field, else its Visible box, takes the focus. */
    void activate() {
        (symbolField.isEditable() ? (JComponent) symbolField : visibleBox).requestFocusInWindow();
    }

    /** A new row without a contract, and with no symbol typed, adds nothing. */
    boolean isBlank() {
        return !existing && contract == null && symbolField.getText().trim().length() == 0;
    }

    /** A symbol typed in a new row must be of a contract the row was given: nothing looks a typed symbol up. */
    void validate() throws TraderException {
        if (!removed && contract == null && !existing) {
            throw new TraderException(Language.getString("Symbol_required"), symbolField);
        }
    }

    GraphKey getKey() {
        return key != null ? key : settings.getKey();
    }

    Contract2 getContract() {
        return contract;
    }

    TwsGraphSettings getSettings() {
        return settings;
    }

    boolean isChanged() {
        if (removed) {
            return existing;
        }
        return existing ? countChanges() > 0 : contract != null;
    }

    /**
     * What the row's edit changes. The row's choices go to its graph's settings, which are put
     * (back) in the chart's graphs under the row's key, unless the row was removed.
     */
    AdditionalContracts.ChangeType getChangeType() {
        if (removed) {
            return existing ? AdditionalContracts.ChangeType.REMOVE : AdditionalContracts.ChangeType.NONE;
        }
        AdditionalContracts.ChangeType type;
        if (!existing) {
            type = contract != null ? AdditionalContracts.ChangeType.ADD : AdditionalContracts.ChangeType.NONE;
        } else if (countChanges() > 1) {
            type = AdditionalContracts.ChangeType.OTHER;
        } else if (visibleBox.isSelected() != loadedVisible) {
            type = AdditionalContracts.ChangeType.VISIBILITY;
        } else if (axisBox.getSelectedItem() != loadedAxis || isFixed() != loadedFixed) {
            type = AdditionalContracts.ChangeType.AXIS_OR_SCALE;
        } else if (volumeBox.isSelected() != loadedVolume) {
            type = AdditionalContracts.ChangeType.VOLUME;
        } else {
            type = AdditionalContracts.ChangeType.NONE;
        }
        if (type != AdditionalContracts.ChangeType.NONE) {
            settings.setSeriesHidden(settings.getId(), !visibleBox.isSelected());
            settings.setAxisSelection((AxisSelection) axisBox.getSelectedItem());
            settings.setScaleFixed(isFixed());
            settings.setVolumeMode(volumeBox.isSelected() ? 1 : 0);
            SecondarySeriesPanel.chartSettingsOf(panel).getGraphs().putGraph(getKey(), settings);
        }
        return type;
    }

    /** Visibility, axis and scale, and volume: how many of them the row changed. */
    private int countChanges() {
        int count = 0;
        if (visibleBox.isSelected() != loadedVisible) {
            count++;
        }
        if (axisBox.getSelectedItem() != loadedAxis || isFixed() != loadedFixed) {
            count++;
        }
        if (volumeBox.isSelected() != loadedVolume) {
            count++;
        }
        return count;
    }

    private boolean isFixed() {
        return scaleBox.getSelectedItem() == ScaleType.FIXED;
    }

    void setEditable(boolean editable) {
        readOnly = !editable;
        JComponent[] cells = getCells();
        for (int i = 2; i < cells.length; i++) {
            cells[i].setEnabled(editable && !removed);
        }
    }

    boolean isReadOnly() {
        return readOnly;
    }

    void makeEditable() {
        setEditable(true);
    }

    /** A blank row takes the contract: a new graph of it, copied from the chart's main graph. */
    static void assignContract(SeriesRow row, Contract2 contract) {
        row.contract = contract;
        TwsGraphSettings main = SecondarySeriesPanel.graphSettingsOf(row.panel);
        if (main != null) {
            row.settings.setBarSize(main.getBarSize());
        }
        row.settings.setContract(contract);
        row.settings.setConId(String.valueOf(contract.getContractId()));
        row.settings.setSymbol(contract.getSymbol());
        row.settings.setExchange(contract.getExchange());
        row.settings.setSecType(contract.getOrderType());
        row.settings.setDisplayText(contract.getDescription());
        row.symbolField.setText(contract.getSymbol());
        row.symbolField.setEditable(false);
        row.showDescription();
        SecondarySeriesPanel.windowOf(row.panel).pack();
    }

    private void showDescription() {
        descriptionLabel.setText(contract != null ? contract.getDescription() : existing ? settings.getDescription() : "");
    }

    /** Remove: a graph of the chart leaves it at OK; a new row goes at once. */
    private void onRemove() {
        if (!existing) {
            release();
            SecondarySeriesPanel.rowsOf(panel).remove(this);
            SecondarySeriesPanel.windowOf(panel).pack();
            return;
        }
        removed = true;
        setEditable(false);
        descriptionLabel.setEnabled(false);
        symbolField.setEnabled(false);
    }

    /** The axis choices by name: the dual axis is both axes. */
    private static class AxisRenderer extends DefaultListCellRenderer {
        public Component getListCellRendererComponent(JList list, Object value, int index, boolean selected, boolean focus) {
            String text = value == AxisSelection.LEFT ? Language.getString("Left")
                    : value == AxisSelection.RIGHT ? Language.getString("Right") : SecondarySeriesPanel.getBothLabel();
            return super.getListCellRendererComponent(list, text, index, selected, focus);
        }
    }
}
