package com.ib.chart.settings.gui;

import belvalio.chart.TwsGraphSettings;
import jclient.ClientData;

public class EditorPanel extends ContractSettingsPanel {
    public EditorPanel(TwsGraphSettings settings, ClientData clientData) {
        super(settings, clientData);
    }
}
