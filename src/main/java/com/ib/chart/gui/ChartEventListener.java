package com.ib.chart.gui;

import java.awt.Window;
import java.util.Collection;

import jclient.Contract2;

import belvalio.chart.TwsGraphSettings;

/**
 * Chart callbacks backed by a ChartPanel3.
 */
class ChartEventListener implements cybezo.ChartHost {

    final ChartPanel3 chart;

    ChartEventListener( ChartPanel3 chart){
        this.chart = chart;
    }

    public Window getWindow() {
        return ChartPanel3.getWindowOf( chart).getFrame();
    }

    public void refreshChart() {
        chart.onQueryFinished();
    }

    /**
     * Passes an updated contract to every graph setting that refers to it.
     * @param contract - new contract
     */
    public void applyContractChange( Contract2 contract) {
        // Contract ids are stored as strings, so the numeric id is turned into text for the
        // comparison.
        for ( TwsGraphSettings cfg : (Collection<TwsGraphSettings>) chart.getSettingsMap().values()) {
            boolean sameConId = cfg.getConId().equals( "" + contract.getContractId());
            // Both id and exchange must match; settings for the same id on another exchange keep
            // their contract.
            if ( sameConId && contract.getExchange().equals( cfg.getExchange())) {
                cfg.setContract( contract);
            }
        }
    }
}
