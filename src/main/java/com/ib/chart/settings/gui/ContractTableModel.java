package com.ib.chart.settings.gui;

import java.util.Iterator;

import jclient.ClientData;
import jclient.Contract2;

import belvalio.chart.ChartContractData;
import belvalio.chart.ListOfChartContractData;
import belvalio.chart.TwsGraphSettings;

import jtable.basic.IColumn;

import trader.common.SettingsException;
import trader.common.tag.TagConstants;

/**
 * The legs of a composite chart as table rows: description, ratio and underlying. The rows are
 * the composite settings' own contract list, so an edit or an added contract goes into it.
 */
public class ContractTableModel extends CompositeTableModel {
    private TwsGraphSettings settings;
    private CompositeTable table;

    public ContractTableModel(Object columnDefinition) {
        super(columnDefinition);
    }

    public ContractTableModel(ChartSettingsPanel callback, TwsGraphSettings settings, ClientData clientData) {
        super(new IColumn[] {new CompositeTableModel$DescriptionColumn(), new CompositeTableModel$RatioColumn(),
                new CompositeTableModel$UnderlyingColumn()});
        this.settings = settings;
        setRows(getContracts());
    }

    public void setTable(CompositeTable table) {
        this.table = table;
    }

    private ListOfChartContractData getContracts() {
        return this.settings.getCompositeSettings().getContracts();
    }

    /**
     * Adds the contract as a new leg with ratio 1 and selects its row; a contract that is already
     * a leg is refused.
     */
    public void addContract(Contract2 contract) throws SettingsException {
        if (contract == null) {
            return;
        }
        ListOfChartContractData contracts = getContracts();
        for (Iterator it = contracts.iterator(); it.hasNext();) {
            ChartContractData leg = (ChartContractData) it.next();
            if (leg.getConid() == contract.getConId()) {
                throw new SettingsException(TagConstants.DUPLICATE);
            }
        }
        ChartContractData leg = new ChartContractData(contract.getConId(), contract.getSymbol(), contract.getExchange(),
                contract.getDescription());
        leg.setContract(contract);
        contracts.add(leg);
        int row = appendRow(leg);
        if (this.table != null && row >= 0) {
            this.table.getSelectionModel().setSelectionInterval(row, row);
        }
    }
}
