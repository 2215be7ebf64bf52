package jclient;

import java.awt.FlowLayout;

import javax.swing.JPanel;
import javax.swing.JTextField;

import jfix.OrderType;
import trader.common.tag.TaggedLabel;

/**
 * The contract's entry fields: symbol, exchange and security type, with the id of the contract they were filled from.
 */
public class ContractInputPanel extends JPanel {

    private int contractId;
    private final ContractHolder holder;
    private final int style;
    private ClientData clientData;
    private final JTextField symbolField = new JTextField(10);
    private final JTextField exchangeField = new JTextField(8);
    private final JTextField securityTypeField = new JTextField(6);

    public ContractInputPanel() {
        this(null, 0);
    }

    public ContractInputPanel(ContractHolder holder, int style) {
        super(new FlowLayout(FlowLayout.LEFT));
        this.holder = holder;
        this.style = style;
        add(new TaggedLabel("Symbol", ":"));
        add(symbolField);
        add(new TaggedLabel("Exchange", ":"));
        add(exchangeField);
        add(new TaggedLabel("Type", ":"));
        add(securityTypeField);
    }

    public int getContractId() {
        return contractId;
    }

    /** Empties the fields for a new contract; no contract id until one is populated. */
    public void initialize(ClientData clientData) {
        populate(clientData, 0, "", "", OrderType.NONE);
    }

    /** Fills the fields with the contract's id, symbol, exchange and security type. */
    public void populate(ClientData clientData, int contractId, String symbol, String exchange, OrderType securityType) {
        this.clientData = clientData;
        this.contractId = contractId;
        symbolField.setText(symbol == null ? "" : symbol);
        exchangeField.setText(exchange == null ? "" : exchange);
        securityTypeField.setText(securityType == null ? "" : securityType.getCode());
    }

    public JTextField getSymbolField() {
        return symbolField;
    }

    public String getSymbolText() {
        return symbolField.getText().trim();
    }

    public String getExchangeText() {
        return exchangeField.getText().trim();
    }

    public String getSecurityTypeText() {
        return securityTypeField.getText().trim();
    }
}
