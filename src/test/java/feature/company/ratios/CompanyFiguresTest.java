package feature.company.ratios;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

import jclient.TopView;

/** The rules the fundamentals columns rest on: ratio keys and ratio periods. */
class CompanyFiguresTest {

	@Test
	void ratioKeysAndPeriods() {
		RatioDefinition[] all = { RatioDefinition.MARKET_CAPITALIZATION, RatioDefinition.EPS_TREND_GROWTH,
				RatioDefinition.PE_EXCLUDING_EXTRAORDINARY_ITEMS, RatioDefinition.QUICK_ACID_TEST,
				RatioDefinition.DIVIDENDS_PER_SHARE, RatioDefinition.RETURN_ON_AVERAGE_EQUITY,
				RatioDefinition.PRICE_TO_BOOK, RatioDefinition.DIVIDEND_YIELD, RatioDefinition.PRICE_TO_TAN_BOOK };
		// a column persists only the key and finds its ratio again from it
		for (RatioDefinition ratio : all)
			assertSame(ratio, RatioDefinition.fromKey(ratio.getKey()));
		assertNull(RatioDefinition.fromKey("NO_SUCH_RATIO"));

		assertTrue(RatiosPeriod.isEmpty(null));
		assertTrue(RatiosPeriod.isEmpty(new RatiosPeriod(new HashMap<String, String>())));

		Map<String, String> values = new HashMap<String, String>();
		values.put(RatioDefinition.PRICE_TO_BOOK.getKey(), "1.52");
		RatiosPeriod period = new RatiosPeriod(values);
		assertFalse(RatiosPeriod.isEmpty(period));
		assertEquals("1.52", period.getValue(RatioDefinition.PRICE_TO_BOOK, TopView.REGULAR));
		assertNull(period.getValue(RatioDefinition.DIVIDEND_YIELD, TopView.REGULAR));
	}
}
