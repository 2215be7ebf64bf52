package com.ib.chart.settings.gui;

import java.awt.BorderLayout;

import javax.swing.JPanel;

import jclient.ClientData;
import jclient.Contract2;

import jfix.OrderType;

import belvalio.chart.TwsGraphSettings;

import trader.common.SettingsException;
import trader.common.ValidationException;
import trader.common.SwingUtils;

/**
 * Base for contract panels in the chart settings dialog. Subclasses supply the contract, its type
 * and validation through apply, which throws SettingsException or ValidationException on invalid
 * input.
 */
public abstract class ContractSettingsPanel extends JPanel {
    private final TwsGraphSettings settings;
    private final ClientData clientData;

    public TwsGraphSettings getSettings() {
        return this.settings;
    }

    public ClientData getClientData() {
        return this.clientData;
    }

    public ContractSettingsPanel(TwsGraphSettings settings, ClientData clientData) {
        super(new BorderLayout());
        this.settings = settings;
        this.clientData = clientData;
        this.setBorder(SwingUtils.createTitledBorder("Contract_Description"));
    }

    public abstract String getTitle();

    public abstract OrderType getType();

    public abstract String getTooltip();

    public abstract boolean isReadOnly();

    public abstract Contract2 getContract();

    /**
     * Returns whether anything changed; throws when the input cannot be saved.
     */
    public abstract boolean apply() throws SettingsException, ValidationException;

    public abstract void setContract(Contract2 contract);

    public abstract void setEditable(boolean editable);

    public abstract void dispose();

    /** Autofit fits combined contracts to each other; a single contract has nothing to fit */
    public void setAutofit(boolean autofit) {
    }
}
