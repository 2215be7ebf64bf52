/*
 * Swing panel that stacks a contract description panel above the shared OrderParamsPanel and feeds
 * the contract fields into a CreateContractOrderAction. Contract definitions arriving through the
 * SecDefListener callbacks fill the description from the first definition. validateContract checks
 * the fields, and submit then copies exchange, symbol, currency and expiry into the action and
 * lets OrderParamsPanel.instance apply it. The constructor adds no children, so the panel stays
 * empty until refresh builds its contents for a security type.
 */
package pelbetec;

import java.awt.Window;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

import jclient.ComboRow;
import jclient.ContractDescriptionPanel;
import jclient.ParamPanel;
import jclient.RequestFactory;

import pelbetec.order.OrderParamsPanel;

import jsecdef.ContractDef;
import jsecdef.ContractList;
import jsecdef.SecDefList;
import jsecdef.SecDefListener;

import trader.common.SwingUtils;
import trader.common.TraderException;
import trader.common.tag.DescriptionTag;

class ContractOrderPanel extends JPanel implements SecDefListener {

    private final ContractDescriptionPanel contractDescription;
    private CreateContractOrderAction action;
    /**
     * Passed into every setContract call on the description panel; it is built with this panel as
     * its owner.
     */
    private ParamPanel paramPanel;

    private ContractOrderPanel(CreateContractOrderAction action) {
        this.setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        this.action = action;
        this.paramPanel = new ParamPanel(this);
        this.contractDescription = new ContractDescriptionPanel();
        this.contractDescription.setBorder(SwingUtils.titledBorder("Contract_Description"));
        this.paramPanel.setRefreshTask(new ContentRefreshTask(this));
    }

    /**
     * Returns whatever submit returns, with the order form not shown; when a required field is
     * null it throws instead, carrying the description panel's error tag.
     */
    public boolean validateContract() throws TraderException {
        // symbol, expiry and currency must all be present
        String value = this.contractDescription.getSymbol();
        // The walk stops at the first null, so value ends null exactly when a checked field is
        // null; when HotkeyAction.mode is not 0 only the symbol is checked.
        if (HotkeyAction.mode == 0 && value != null) {
            value = this.contractDescription.getExpiry();
            if (value != null) {
                value = this.contractDescription.getCurrency();
            }
        }
        if (value != null) {
            return submit(action, false);
        }
        throw new TraderException(
                new DescriptionTag("Invalid_contract_parameters"),
                this.contractDescription.getErrorTag());
    }

    /**
     * Works on the action passed in, which may differ from the panel's own field. A
     * TraderException from apply is shown to the user and reported as false rather than thrown.
     */
    public boolean submit(CreateContractOrderAction action, boolean showOrderForm) {
        action.setExchange(contractDescription.getExchange());
        action.setSymbol(contractDescription.getSymbol());
        action.setCurrency(contractDescription.getCurrency());
        action.setExpiry(contractDescription.getExpiry());

        try {
            return OrderParamsPanel.instance.apply(action, showOrderForm);
        } catch (TraderException ex) {
            ex.showError();
        }

        return false;
    }

    /**
     * Rebuilds the panel from scratch: removes all children, configures the shared params panel
     * for secType, reloads the description from the action's fields, then re-adds description,
     * spacer and params panel in that order. secType only reaches configure; the description takes
     * the action's own security type.
     */
    public void refresh(int secType) {
        this.removeAll();
        OrderParamsPanel.instance.configure(secType, this.action);
        this.contractDescription.setContract(
                this.paramPanel, this.action.getSymbol(), this.action.getSecType(),
                this.action.getExchange(), this.action.getCurrency());
        this.add(this.contractDescription);
        this.add(SwingUtils.createSpacer());
        this.add(OrderParamsPanel.instance);
    }

    public Window getWindow() {
        // Returns null when the panel is not inside any Window.
        return (Window) SwingUtilities.getAncestorOfClass(Window.class, this);
    }

    /**
     * Only the first contract in the list is used; an empty list leaves the description as it was.
     */
    public void updateFromSelection(RequestFactory factory, ContractList contracts, ComboRow dataSource) {
        if (contracts.size() > 0) {
            contractDescription.setContract(paramPanel, ((ContractDef) contracts.get(0)).getSymbol(),
                    ((ContractDef) contracts.get(0)).getSecType(), ((ContractDef) contracts.get(0)).getExchange(),
                    ((ContractDef) contracts.get(0)).getCurrency());
        }
    }

    /**
     * Package-level constructor that delegates all setup to the private one.
     */
    ContractOrderPanel(CreateContractOrderAction action, ContractOrderPanelAccess access) {
        this(action);
    }

    /** The definitions a request found fill the description as a selected contract list does. */
    public void onAccountSelected(RequestFactory factory, SecDefList definitions, ComboRow dataSource) {
        ContractList contracts = new ContractList();
        // Copying into a ContractList routes the definitions through updateFromSelection, so only
        // the first definition counts.
        contracts.addAll(definitions);
        updateFromSelection(factory, contracts, dataSource);
    }

}
