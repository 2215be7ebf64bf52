package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JLabel;
import javax.swing.JPanel;

import jfix.WhatIfResponse;

import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;

/**
 * The order and what it does to the account: the order's description, and the initial and maintenance margin
 * and the equity with loan the what-if answer gives (pending until it comes).
 */
public class SummaryPanel extends OrderConfirmPanel {
    private final JLabel description = new JLabel();
    private final AmountField initMargin = new AmountField(12);
    private final AmountField maintMargin = new AmountField(12);
    private final AmountField equityWithLoan = new AmountField(12);

    @Override
    protected void buildLayout() {
        JPanel labels = new JPanel(new GridLayout(3, 1, 0, SwingUtils.GAP.height));
        JPanel values = new JPanel(new GridLayout(3, 1, 0, SwingUtils.GAP.height));
        labels.add(new TagLabel("Initial_margin"));
        values.add(initMargin);
        labels.add(new TagLabel("Maintenance_margin"));
        values.add(maintMargin);
        labels.add(new TagLabel("Equity_with_loan"));
        values.add(equityWithLoan);
        setLayout(new BorderLayout(0, SwingUtils.GAP.height));
        setBorder(SwingUtils.createTitledBorder(ji18n.Language.get("Order")));
        add(description, BorderLayout.NORTH);
        add(combine(labels, new JPanel[] {values}), BorderLayout.WEST);
    }

    @Override
    protected void refreshValues() {
        description.setText(getOrder() == null ? "" : getOrder().getDescription());
    }

    /** The margins of the what-if answer; the pending text while it is awaited, empty when none comes. */
    @Override
    public void refreshEstimate() {
        WhatIfResponse whatIf = getController().getWhatIfResponse();
        if (whatIf == null) {
            String text = getController().isLoading() ? TagConstants.PENDING_TEXT.getText() : "";
            initMargin.setText(text);
            maintMargin.setText(text);
            equityWithLoan.setText(text);
            return;
        }
        initMargin.setText(amount(whatIf.getInitMargin(), whatIf.getCurrency()));
        maintMargin.setText(amount(whatIf.getMaintMargin(), whatIf.getCurrency()));
        equityWithLoan.setText(amount(whatIf.getEquityWithLoan(), whatIf.getCurrency()));
    }

    private static String amount(String value, String currency) {
        return value == null ? "" : currency.length() == 0 ? value : value + " " + currency;
    }
}
