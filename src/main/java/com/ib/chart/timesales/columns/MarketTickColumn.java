/*
 * Shared base for price and size columns: it keeps the contract and market rule from setMarketData
 * and supplies the text helpers that subclasses call from renderValue. Prices go through the rule
 * when one is set, sizes go through SizeFormat with the contract, and getTickSize derives the
 * colour threshold from the rule.
 */
package com.ib.chart.timesales.columns;

import java.awt.Component;
import java.text.NumberFormat;
import java.util.TimeZone;

import javax.swing.JLabel;

import jclient.Instrument2;

import jmarketrules.MarketRule;

import jutils.StringUtils;

import trader.common.SizeFormat;

public abstract class MarketTickColumn extends ColoredColumn {

    /**
     * Locale-default formatter, used only when no market rule has been set.
     */
    private final NumberFormat m_numberFormat = NumberFormat.getInstance();
    private MarketRule m_mktRule;
    private Instrument2 m_ec;

    protected MarketRule getMarketRule() {
        return m_mktRule;
    }

    protected void setPriceText(Component component, double price) {
        JLabel label = (JLabel) component;
        // A price rejected by StringUtils.isValid blanks the cell and leaves the alignment alone.
        if (!StringUtils.isValid(price)) {
            label.setText("");
        } else {
            label.setText(formatPrice(price));
            label.setHorizontalAlignment(JLabel.RIGHT);
        }
    }

    protected void setSizeText(Component component, long size) {
        JLabel label = (JLabel) component;
        // Zero, negative and Integer.MAX_VALUE sizes all show blank; only other values are
        // formatted and right-aligned.
        if (size <= 0) {
            label.setText("");
        } else if (size != Integer.MAX_VALUE) {
            label.setText(formatSize(size));
            label.setHorizontalAlignment(JLabel.RIGHT);
        } else {
            label.setText("");
        }
    }

    private String formatSize(long size) {
        return SizeFormat.format(m_ec, (int) size);
    }

    protected String formatPrice(double price) {
        // Order of preference: the rule with the contract, then the rule alone, then the plain
        // number format.
        if (m_mktRule != null) {
            if (m_ec != null) {
                return m_mktRule.formatForContract(price, m_ec);
            }
            return m_mktRule.format(price);
        }
        return m_numberFormat.format(price);
    }

    protected double getTickSize() {
        // Half the price increment, so an increment of 0.25 gives 0.125; a rule from setMarketData
        // is needed.
        return getMarketRule().getPriceIncrement().getValue() / 2.0;
    }


    public void setMarketData(Instrument2 contract, MarketRule mktRule) {
        // Both may be null; subclasses that derive a rule skip this call when the rule is null.
        m_ec = contract;
        m_mktRule = mktRule;
    }

    public void setTimeZone(TimeZone timeZone) {
        // do nothing
    }

}
