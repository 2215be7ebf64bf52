/*
 * Setting that formats, parses, rounds and tick-adjusts prices against a MarketRule, with
 * PriceFormatterDefault.DEFAULT as the default. Parsing can throw ParseException, and adjustPrice
 * and parseNumberChecked can throw PriceFormatException.
 */
package belvalio;

import java.text.ParseException;

import jmarketrules.MarketRule;

import jxmlable.ISetting;

import trader.common.PriceFormatException;

public interface IPriceFormatter extends ISetting {
    IPriceFormatter DEFAULT = PriceFormatterDefault.DEFAULT;

    boolean isRoundingEnabled();
    String formatPrice(double price, MarketRule mrl);
    double roundPrice(double price, MarketRule mrl);
    double adjustPrice(double price, boolean strictTicks, MarketRule mrl) throws PriceFormatException;
    double snapToTick(double price, MarketRule mrl);
    Number parseNumber(String string, MarketRule mrl) throws ParseException;
    Number parseNumberChecked(String string, boolean isPriceFormat, MarketRule mrl) throws ParseException, PriceFormatException;
    boolean isStrict();
}
