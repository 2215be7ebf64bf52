package com.ib.chart.settings.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.tag.DescriptionTag;

/** The chart settings dialog's Apply button: applies the panes as OK does, and the dialog stays open. */
class ApplyButtonAction extends BaseAction {
    final ChartSettingsDialog owner;

    ApplyButtonAction(final ChartSettingsDialog owner, final DescriptionTag tag) {
        super(tag);
        this.owner = owner;
    }

    @Override
    public void perform(final ActionEvent event) {
        this.owner.onOk();
    }
}
