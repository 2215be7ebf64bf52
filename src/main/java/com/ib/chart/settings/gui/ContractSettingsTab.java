/*
 * Contract panel for composite charts: a table of contracts with an offset panel below it. The
 * constructor loads the composite settings' offset and check box state into the panel and links
 * the model to the table. apply validates the offset and the contract list, writes them back,
 * commits pending list changes and sets the type to COMPOSITE. Adding a contract goes through the
 * model, which then has the owning ChartSettingsPanel refresh its contracts and mark itself
 * modified.
 */
package com.ib.chart.settings.gui;

import javax.swing.JScrollPane;

import jclient.ClientData;
import jclient.Contract2;

import jfix.OrderType;

import belvalio.chart.ListOfChartContractData;
import belvalio.chart.TwsGraphSettings;

import jutils.StringUtils;

import trader.common.SettingsException;
import trader.common.tag.TagConstants;

public class ContractSettingsTab extends ContractSettingsPanel {
    private static final int MAX_ROWS = 10;
    private final ChartSettingsPanel callback;
    private final CompositeTable table;
    private final ContractTableModel model;
    private final OffsetPanel rangePanel = new OffsetPanel(this, null);
    private final Runnable refreshTask = new LayoutListener(this);

    public ContractSettingsTab(TwsGraphSettings settings, ClientData clientData, ChartSettingsPanel callback) {
        super(settings, clientData);
        this.callback = callback;
        this.model = new ContractTableModel(callback, settings, clientData);
        this.table = new CompositeTable(this.model);
        // The model and the table refer to each other, so the table is handed back to the model
        // once both exist.
        this.model.setTable(this.table);
        OffsetPanel.setOffsetValue(this.rangePanel, settings.getCompositeSettings().getOffset());
        OffsetPanel.setCheckBoxState(this.rangePanel, this.getSettings().getCompositeSettings().isOffsetChecked());
        this.add(new JScrollPane(this.table), "Center");
        this.add(this.rangePanel, "South");
        // Each table model change triggers a ContentRefreshTask for this tab.
        this.model.addTableModelListener(new ContentRefreshTask(this));
    }

    @Override
    public void dispose() {
        this.table.destroy();
        this.model.dispose();
    }

    @Override
    public boolean apply() throws SettingsException {
        // Returns whether the contract list had uncommitted changes. The offset is checked and
        // saved before the list is checked, so an invalid list still leaves the new offset
        // written.
        ContractSettingsTab tab = this;
        boolean flagSet = Easing.flag != 0;
        if (!flagSet) {
            // An offset of Double.MAX_VALUE is rejected with INVALID_OFFSET before anything is
            // written.
            if (OffsetPanel.getOffsetValue(tab.rangePanel) == Double.MAX_VALUE) {
                throw new SettingsException(TagConstants.INVALID_OFFSET);
            }

            this.getSettings().getCompositeSettings().setOffset(OffsetPanel.getOffsetValue(this.rangePanel));
            this.getSettings().getCompositeSettings().setOffsetChecked(OffsetPanel.isOffsetChecked(this.rangePanel));
            tab = this;
        }

        ListOfChartContractData contracts = tab.getSettings().getCompositeSettings().getContracts();
        boolean result = contracts.isValid();
        if (!flagSet) {
            if (!result) {
                throw new SettingsException(TagConstants.INVALID_CONTRACT_LIST);
            }

            // From here on, result holds hasChanges rather than validity.
            result = contracts.hasChanges();
        }

        if (!flagSet) {
            if (result) {
                contracts.commitChanges();
            }

            // The type is set to COMPOSITE even when there was nothing to commit.
            this.getSettings().setType(OrderType.COMPOSITE);
        }

        return result;
    }

    @Override
    public void setEditable(boolean editable) {
        // Refreshes the model, then enables or disables only the offset field.
        this.model.refresh();
        OffsetPanel.setOffsetEnabledState(this.rangePanel, editable);
    }

    @Override
    public void setContract(Contract2 contract) {
        // If the model rejects the contract, its error text is shown and the owner is not touched:
        // neither updateContracts nor setModified runs.
        try {
            this.model.addContract(contract);
            this.callback.updateContracts();
            this.callback.setModified(true);
        } catch (SettingsException e) {
            StringUtils.showError(this, e.getText());
        }

    }

    /** Under autofit the offset is fitted, so it cannot be entered */
    @Override
    public void setAutofit(boolean autofit) {
        OffsetPanel.setOffsetEnabledState(this.rangePanel, !autofit);
    }

    @Override
    public String getTitle() {
        // The composite settings' description serves as the title.
        return this.getSettings().getCompositeSettings().getDescription();
    }

    @Override
    public OrderType getType() {
        return OrderType.COMPOSITE;
    }

    @Override
    public String getTooltip() {
        return "";
    }

    @Override
    public boolean isReadOnly() {
        return false;
    }

    @Override
    public Contract2 getContract() {
        // A composite has no single contract, so this returns null.
        return null;
    }

    static ChartSettingsPanel getOwnerPanel(ContractSettingsTab tab) {
        return tab.callback;
    }

    static Runnable getRefreshTask(ContractSettingsTab tab) {
        return tab.refreshTask;
    }
}
