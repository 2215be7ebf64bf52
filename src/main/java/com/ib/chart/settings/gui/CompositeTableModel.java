package com.ib.chart.settings.gui;

import belvalio.chart.ChartContractData;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

import trader.common.tag.Tag;

/**
 * Rows are the ChartContractData legs of a composite chart; ratio and underlying are edited in place.
 */
public class CompositeTableModel extends ColumnTableModel {
    private boolean inEditMode;

    public CompositeTableModel(Object columnDefinition) {
        super(columnDefinition);
    }

    /** While in edit mode the legs are read-only. */
    public boolean isInEditMode() {
        return inEditMode;
    }

    /** The underlying of a leg may be edited outside edit mode. */
    public boolean isAllowed(ChartContractData row) {
        return row != null && !inEditMode;
    }

    /**
     * A new underlying drops the leg's resolved contract, which no longer matches it.
     */
    public void setUnderlying(String underlying, ChartContractData row) {
        if (underlying.equals(row.getUnderlying())) {
            return;
        }
        row.setUnderlying(underlying);
        row.release();
        fireRowUpdated(row);
    }

    public void showError(Tag message) {
        StringUtils.showError(message.getText());
    }

    public void refresh() {
        fireTableDataChanged();
    }
}
