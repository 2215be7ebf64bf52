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
		// a column persists only the key and finds its ratio again from it
		assertSame(RatioDefinition.DIVIDEND_YIELD, RatioDefinition.fromKey(RatioDefinition.DIVIDEND_YIELD.getKey()));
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
