package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import trader.action.SimpleAction;
import trader.common.IconSource;
import trader.common.tag.DescriptionTag;

/** Add_New_Graph of the secondary series page: a blank row, ready for a contract. */
class AddGraphAction extends SimpleAction {
    private final SecondarySeriesPanel panel;

    AddGraphAction(SecondarySeriesPanel panel, DescriptionTag tag, IconSource icon) {
        super(tag, icon);
        this.panel = panel;
    }

    @Override
    public void perform(ActionEvent e) {
        panel.updateContract(null);
    }
}
