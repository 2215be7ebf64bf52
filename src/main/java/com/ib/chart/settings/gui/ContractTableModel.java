package com.ib.chart.settings.gui;

public class ContractTableModel extends CompositeTableModel {
    public ContractTableModel(Object columnDefinition) {
        super(columnDefinition);
    }
}
