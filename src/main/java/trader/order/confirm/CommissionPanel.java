/*
 * Shows three amounts on an order confirmation: the order's base amount, the estimated commission
 * from the what-if response, and a total that combines the two. All values come from the
 * controller returned by getController. refreshValues clears fields when the base amount is
 * unknown or no impact request applies, and refreshEstimate fills them once a what-if response
 * exists. The total needs the commission in the same currency as the base, so
 * updateConvertedCommission either takes it unchanged or converts it through the portfolio's
 * account exchange rates. Unknown amounts travel as Double.MAX_VALUE and show as the empty tag
 * text.
 */
package trader.order.confirm;

import java.awt.BorderLayout;
import java.awt.GridLayout;

import javax.swing.JPanel;
import javax.swing.SwingConstants;

import jalrotor.CurrencyPosition;

import jclient.AppContext;

import jfix.WhatIfResponse;

import jutils.StringUtils;

import trader.portfolio.AccountModel;
import trader.portfolio.PortfolioModel;
import trader.common.Amounts;
import trader.common.SwingUtils;
import trader.common.tag.TagConstants;
import trader.common.tag.TagLabel;

public class CommissionPanel extends OrderConfirmPanel {
    /**
     * Holds the base amount, with the controller's order id appended as a suffix by formatAmount.
     */
    private final AmountField baseAmountField;
    private final AmountField estimatedCommissionField;
    /**
     * Holds the base amount plus or minus the commission, and is left blank whenever either part
     * is unknown.
     */
    private final AmountField convertedCommissionField;

    public CommissionPanel() {
        this.baseAmountField = new AmountField(10);
        this.estimatedCommissionField = new AmountField(10);
        this.convertedCommissionField = new AmountField(10);
    }

    @Override
    protected void buildLayout() {
        this.baseAmountField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.estimatedCommissionField.setHorizontalAlignment(SwingConstants.TRAILING);
        this.convertedCommissionField.setHorizontalAlignment(SwingConstants.TRAILING);
        // Both grids have the same row count and vertical gap, which keeps each label level with
        // its value.
        final JPanel labels = new JPanel(new GridLayout(3, 1, 0, SwingUtils.SPACING.height));
        final JPanel values = new JPanel(new GridLayout(3, 1, 0, SwingUtils.SPACING.height));
        labels.add(new TagLabel(TagConstants.BASE_AMOUNT));
        values.add(this.baseAmountField);
        labels.add(new TagLabel("Estimated_commission"));
        values.add(this.estimatedCommissionField);
        labels.add(new TagLabel(TagConstants.TOTAL));
        values.add(this.convertedCommissionField);
        final JPanel summaryPanel = this.combine(labels, new JPanel[] { values });
        this.setLayout(new BorderLayout());
        this.setBorder(SwingUtils.titledBorder(TagConstants.BASE_AMOUNT.getText()));
        // Anchoring to the west keeps the label and value grid at its preferred width instead of
        // stretching it across the panel.
        this.add(summaryPanel, "West");
    }

    @Override
    protected void refreshValues() {
        // Double.MAX_VALUE marks an unknown amount
        final double amount = this.getController().getCommission();
        // Only a known amount overwrites the base field. An unknown one clears both the base and
        // the total, because the total is derived from it.
        if (amount != Double.MAX_VALUE) {
            this.baseAmountField.setText(this.formatAmount(Amounts.toDisplay(amount), this
                    .getController().getOrderId()));
        }
        else {
            this.baseAmountField.setText(TagConstants.EMPTY.getText());
            this.convertedCommissionField.setText(TagConstants.EMPTY.getText());
        }
        // When no impact request applies, no what-if commission will arrive, so the estimate and
        // total are blanked even if the base amount is known.
        if (!this.getController().shouldRequestImpact()) {
            this.estimatedCommissionField.setText(TagConstants.EMPTY.getText());
            this.convertedCommissionField.setText(TagConstants.EMPTY.getText());
        }
    }

    @Override
    public void refreshEstimate() {
        // Rewrites the base field only when the amount is known. Unlike refreshValues, an unknown
        // amount leaves the previous text in place.
        final double amount = this.getController().getCommission();
        if (amount != Double.MAX_VALUE) {
            this.baseAmountField.setText(this.formatAmount(Amounts.toDisplay(amount), this
                    .getController().getOrderId()));
        }
        final WhatIfResponse whatIf = this.getController().getWhatIfResponse();
        if (whatIf != null && whatIf.hasCommission()) {
            // The column count is saved before the text changes and restored below if it shrank,
            // so the field never narrows between updates.
            final int width = this.estimatedCommissionField.getColumns();
            this.estimatedCommissionField
                    .setText(this.formatAmount(whatIf.formatCommission(), whatIf.getCurrency()));
            this.updateConvertedCommission(whatIf);
            if (this.estimatedCommissionField.getColumns() < width) {
                this.estimatedCommissionField.setColumns(width);
            }
        }
        else if (whatIf == null) {
            this.estimatedCommissionField.setText(TagConstants.EMPTY.getText());
            this.convertedCommissionField.setText(TagConstants.EMPTY.getText());
        }
        else if (whatIf.hasCommissionRange()) {
            this.estimatedCommissionField.setText(this.formatAmount(whatIf.formatRange(), this
                    .getController().getOrderId()));
            this.convertedCommissionField.setText(TagConstants.EMPTY.getText());
        }
        else {
            this.estimatedCommissionField.setText(TagConstants.EMPTY.getText());
            this.convertedCommissionField.setText(TagConstants.EMPTY.getText());
        }
    }

    private void updateConvertedCommission(final WhatIfResponse whatIf) {
        final double amount = this.getController().getCommission();
        // Without a known base amount and a commission currency, no total can be formed.
        if (amount == Double.MAX_VALUE || !StringUtils.isNotEmpty(whatIf.getCurrency())) {
            this.convertedCommissionField.setText(TagConstants.EMPTY.getText());
            return;
        }
        double commission = Double.MAX_VALUE;
        // The commission is used unconverted when its currency equals the suffix used for the base
        // amount, or when it is zero, since zero is the same in any currency.
        if (StringUtils.areEqual(this.getController().getOrderId(), whatIf.getCurrency())) {
            commission = whatIf.getCommission();
        }
        else if (StringUtils.isZero(whatIf.getCommission())) {
            commission = whatIf.getCommission();
        }
        else {
            // Conversion returns Double.MAX_VALUE when it fails, and that blanks the total below.
            commission = this.convertCommission(
                    whatIf.getCommission(),
                    whatIf.getCurrency(),
                    this.getController().getOrderId());
        }
        if (commission != Double.MAX_VALUE) {
            double totalCommission = 0.0;
            // 49 is the character '1'
            if (this.getOrder().getSide() == 49) {
                totalCommission = amount + commission;
            }
            else {
                totalCommission = amount - commission;
            }
            this.convertedCommissionField.setText(this.formatAmount(Amounts
                    .toDisplay(totalCommission), this.getController().getOrderId()));
        }
        else {
            this.convertedCommissionField.setText(TagConstants.EMPTY.getText());
        }
    }

    /**
     * Converts by the ratio of the two positions' exchange rates, commission times the from-rate
     * divided by the to-rate; for example, 10 at rate 1.2 into a position at rate 0.8 gives 10 ×
     * 1.2 / 0.8 = 15. Returns Double.MAX_VALUE when the portfolio has no base currency, there is
     * no account model, or either position is missing or has a rate that StringUtils.isValidRate
     * rejects.
     */
    private double convertCommission(final double commission, final String xchangeCurrency,
            final String destCurrency) {
        StringUtils.log("Recalculating the commission currency:" + xchangeCurrency
                + " to the order:" + this.getController().getOrderId());
        double total = Double.MAX_VALUE;
        final PortfolioModel portfolio = AppContext.getInstance().getPortfolio();
        if (!portfolio.isBaseAvailable()) {
            StringUtils.log("No base currency, total cannot be calculated");
            return total;
        }
        final AccountModel accountImage = portfolio.getAccountModel();
        if (accountImage != null) {
            final CurrencyPosition xchangeAmount = accountImage.getAccount(xchangeCurrency);
            final CurrencyPosition destAmount = accountImage.getAccount(destCurrency);
            double rate = 0.0;
            if (xchangeAmount != null
                    && destAmount != null
                    && StringUtils.isValidRate(xchangeAmount.getExchangeRate())
                    && StringUtils.isValidRate(destAmount.getExchangeRate())) {
                // Despite its name, rate holds the commission scaled by the source rate, not a
                // rate.
                rate = commission * xchangeAmount.getExchangeRate();
                total = rate / destAmount.getExchangeRate();
                return total;
            }
            StringUtils
                    .log("One of the currencies positions is not known or has no exchange rate. From="
                            + xchangeAmount + " To=" + destAmount);
        }
        else {
            StringUtils.log("No account image is found to convert between currencies");
        }
        return total;
    }

    /**
     * Appends the suffix after one space only when it is non-empty: "12.50" with "USD" gives
     * "12.50 USD", and "12.50" with "" gives "12.50".
     */
    private String formatAmount(final String amount, final String currency) {
        return amount + (StringUtils.isNotEmpty(currency) ? (" " + currency) : "");
    }
}
