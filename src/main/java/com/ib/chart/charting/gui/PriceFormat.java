/*
 * NumberFormat that renders prices through the contract's market rule and is meant for output
 * only; parse logs an error and returns null.
 */
package com.ib.chart.charting.gui;

import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;

import jclient.Contract2;
import jmarketrules.MarketRule;
import jutils.StringUtils;

public class PriceFormat extends NumberFormat {
    private final Contract2 quoteSource;

    public PriceFormat(Contract2 contract) {
        quoteSource = contract;
    }

    @Override
    public StringBuffer format(double v, StringBuffer buf, FieldPosition fp) {
        int mode = MarkerContextMenu.mode;

        MarketRule rule = quoteSource.getMarketRule();
        String s;
        // In mode 0 a contract without a market rule falls back to Double.toString; for example,
        // 1.25 gives "1.25".
        if (mode==0) {
            if (rule == null) {
                s = Double.toString(v);
            } else {
                rule = quoteSource.getMarketRule();
                s = rule.formatPrice(v);
            }
        } else {
            s = rule.formatPrice(v);
        }

        // guarantee that negatives are prefixed by a dash
        int sign = v < 0 ? -1 : (v == 0 ? 0 : 1);
        if (mode==0) {
            // In mode 0 non-negative values are returned as formatted. For a negative value, sign
            // is reused as a flag that is 1 when the text already starts with a dash. So -1.5
            // formatted as "1.5" becomes "-1.5", while "-1.5" stays unchanged.
            if (sign >= 0) {
                return buf.append(s);
            }
            sign = s.startsWith("-") ? 1 : 0;
        }

        if (sign == 0) {
            s = "-" + s;
        }

        return buf.append(s);
    }

    @Override
    public StringBuffer format(long v, StringBuffer buf, FieldPosition fp) {
        return format((double) v, buf, fp);
    }

    @Override
    public Number parse(String s, ParsePosition pp) {
        StringUtils.logError("PARSE NOT IMPLEMENTED, NULL RETURNED!!!");
        return null;
    }
}
