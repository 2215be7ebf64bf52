package com.ib.chart.settings.gui;

import belvalio.chart.TwsGraphSettings;
import jclient.ChartContext;
import jclient.ContractHolder;

/**
 * The single contract panel of the graph settings: the contract settings panel (TwsSettingsPanel)
 * under the name GraphSettingsPanel uses.
 */
public class EditorPanel extends TwsSettingsPanel {
    public EditorPanel(TwsGraphSettings settings, ChartContext context, boolean initial, ContractHolder holder) {
        super(settings, context, initial, holder);
    }
}
