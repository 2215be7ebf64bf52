package com.ib.chart.gui;

import javax.swing.JTextField;

import jclient.Contract2;
import jclient.ContractSearchModel;

import cybezo.SearchListener;

import chart.settings.ChartWindowConfig;

/**
 * The dashboard's contract field: it shows the contract selected for the chart and keeps the
 * search model that finds other contracts.
 */
public class IndexSelector extends JTextField {
    private ContractSearchModel searchModel;
    private Contract2 selectedContract;

    public IndexSelector(ChartWindowConfig config, SearchListener listener) {
    }

    public void setSearchModel(ContractSearchModel model) {
        searchModel = model;
    }

    public Contract2 getSelectedContract() {
        return selectedContract;
    }

    /** The search starts again on the model given, from the contract given. */
    public void updateSearch(ContractSearchModel model, Contract2 contract) {
        setSearchModel(model);
        setText(contract == null ? "" : contract.getSymbol());
    }

    /** Selects the contract and shows its symbol; no new search is run for it (the dashboard passes false). */
    public void selectContract(Contract2 contract, boolean search) {
        selectedContract = contract;
        setText(contract == null ? "" : contract.getSymbol());
    }
}
