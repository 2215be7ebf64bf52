/*
 * A menu action that asks the settings panel to remove a time period row; perform casts the stored
 * row to PeriodRow and passes it with the row's owner, so the row given must be a PeriodRow.
 */
package com.ib.chart.charting.gui;

import java.awt.event.ActionEvent;

import trader.action.BaseAction;
import trader.common.TitleButtonIcon;

class ChartAction2 extends BaseAction
{
    final /* synthetic */ SettingsPanel chart;
    final SettingsRow plot;
    
    ChartAction2( SettingsRow row, String text, TitleButtonIcon icon, SettingsPanel panel ) {
        super( text, icon );
        this.plot = row;
        this.chart = panel;
    }
    
    @Override
    public void perform( ActionEvent e ) {
        SettingsPanel.requestRemoveTimePeriod( this.plot.owner, (PeriodRow) this.plot );
    }
}
