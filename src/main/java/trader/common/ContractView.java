/*
 * A left-aligned toolbar panel that shows one label with the contract's symbol. setContract keeps
 * the label in step with the contract handed to the superclass.
 */
package trader.common;

import java.awt.FlowLayout;

import javax.swing.JLabel;

import jclient.Contract2;

/**
 * The contract toolbar of a trading context's window: it shows the symbol of its contract.
 */
public class ContractView extends ToolbarPanel {
    private final TradingContext context;
    private final JLabel symbol = new JLabel();

    public ContractView(TradingContext context, Contract2 contract, boolean enabled) {
        super();
        this.context = context;
        setLayout(new FlowLayout(FlowLayout.LEFT));
        add(symbol);
        setEnabled(enabled);
        // Called last, after the label is added, so the symbol shows from the start; a null
        // contract leaves the label blank.
        setContract(contract);
    }

    public TradingContext getContext() {
        return context;
    }

    public void setContract(Contract2 contract) {
        super.setContract(contract);
        symbol.setText(contract == null ? "" : contract.getSymbol());
    }
}
