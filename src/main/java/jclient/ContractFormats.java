package jclient;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.FieldPosition;
import java.text.NumberFormat;
import java.text.ParsePosition;
import java.util.Locale;

import jmarketrules.MarketRule;

/** The number formats a chart axis shows prices in: as fractions, or as decimals. */
public class ContractFormats {

    /** Prices as a whole number and a fraction of up to 1/256 ("101 3/8"). */
    public static final NumberFormat FRACTIONAL = new NumberFormat() {
        private final MarketRule rule = new MarketRule(0, new double[] { 0 }, new double[] { 1.0 / 256 });

        public StringBuffer format(double number, StringBuffer toAppendTo, FieldPosition pos) {
            return toAppendTo.append(rule.format(number));
        }

        public StringBuffer format(long number, StringBuffer toAppendTo, FieldPosition pos) {
            return format((double) number, toAppendTo, pos);
        }

        public Number parse(String source, ParsePosition pos) {
            try {
                double value = rule.parseValue(source.substring(pos.getIndex()));
                pos.setIndex(source.length());
                return Double.valueOf(value);
            } catch (NumberFormatException e) {
                pos.setErrorIndex(pos.getIndex());
                return null;
            }
        }
    };

    /** Prices as decimals, with as many places as they have. */
    public static final NumberFormat DECIMAL = new DecimalFormat("0.########", new DecimalFormatSymbols(Locale.US));
}
