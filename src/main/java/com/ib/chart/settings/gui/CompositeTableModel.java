package com.ib.chart.settings.gui;

import jtable.basic.ColumnTableModel;

public class CompositeTableModel extends ColumnTableModel {
    public CompositeTableModel(Object columnDefinition) {
        super(columnDefinition);
    }
}
