/*
 * Defines a fixed registry of company ratios, each added under its persisted key as the class
 * initialises. Each constructor call derives three description tags from one text key, so a
 * ratio's label, header and tip share a stem. fromKey looks ratios up in that registry, and
 * toString returns the key, so the string form maps back through fromKey.
 */
package feature.company.ratios;

import java.util.LinkedHashMap;
import java.util.Map;

import trader.common.tag.DescriptionTag;

/**
 * One company ratio that a fundamentals column shows: its persisted key, its label, its column
 * header and its description, each text named by a language key.
 */
public class RatioDefinition {
	/**
	 * Must be declared before the constants: static fields initialise in textual order, so
	 * otherwise the constructors' put calls would hit a null map.
	 */
	private static final Map<String, RatioDefinition> BY_KEY = new LinkedHashMap<String, RatioDefinition>();

	public static final RatioDefinition MARKET_CAPITALIZATION = new RatioDefinition("MARKET_CAPITALIZATION", "Ratio_market_capitalization");
	public static final RatioDefinition EPS_TREND_GROWTH = new RatioDefinition("EPS_TREND_GROWTH", "Ratio_eps_trend_growth");
	public static final RatioDefinition PE_EXCLUDING_EXTRAORDINARY_ITEMS = new RatioDefinition("PE_EXCLUDING_EXTRAORDINARY_ITEMS", "Ratio_pe_excluding_extraordinary_items");
	public static final RatioDefinition QUICK_ACID_TEST = new RatioDefinition("QUICK_ACID_TEST", "Ratio_quick_acid_test");
	public static final RatioDefinition DIVIDENDS_PER_SHARE = new RatioDefinition("DIVIDENDS_PER_SHARE", "Ratio_dividends_per_share");
	public static final RatioDefinition RETURN_ON_AVERAGE_EQUITY = new RatioDefinition("RETURN_ON_AVERAGE_EQUITY", "Ratio_return_on_average_equity");
	public static final RatioDefinition PRICE_TO_BOOK = new RatioDefinition("PRICE_TO_BOOK", "Ratio_price_to_book");
	public static final RatioDefinition DIVIDEND_YIELD = new RatioDefinition("DIVIDEND_YIELD", "Ratio_dividend_yield");
	public static final RatioDefinition PRICE_TO_TAN_BOOK = new RatioDefinition("PRICE_TO_TAN_BOOK", "Ratio_price_to_tan_book");

	private final String key;
	private final DescriptionTag labels;
	private final DescriptionTag header;
	private final DescriptionTag description;

	private RatioDefinition(String key, String textKey) {
		this.key = key;
		this.labels = new DescriptionTag(textKey);
		// For example the text key Ratio_price_to_book gives the header key
		// Ratio_price_to_book_header and the tip key Ratio_price_to_book_tip.
		this.header = new DescriptionTag(textKey + "_header");
		this.description = new DescriptionTag(textKey + "_tip");
		// A repeated key replaces the earlier entry; the map's iteration order follows declaration
		// order.
		BY_KEY.put(key, this);
	}

	/** The ratio persisted under this key, or null when no ratio has it. */
	public static RatioDefinition fromKey(String key) {
		return BY_KEY.get(key);
	}

	public String getKey() {
		return key;
	}

	public DescriptionTag getLabels() {
		return labels;
	}

	public String getHeader() {
		return header.getText();
	}

	public String getDescription() {
		return description.getText();
	}

	public String toString() {
		return key;
	}
}
