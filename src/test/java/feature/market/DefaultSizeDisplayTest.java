package feature.market;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

import jclient.Contract2;

class DefaultSizeDisplayTest {

    @Test
    void aContractsSizesShowPlainAndUnsetSizesShowEmpty() {
        SizeDisplay display = new Contract2().getSizeDisplay(null);
        // what a ticker row's Bid_size and Ask_size cells show before any size is known
        assertEquals("", display.formatDefaultSize());
        assertEquals("", display.formatMinSize());
        // sizes are grouped and keep their fractions, with no factor applied
        assertEquals("12,500", display.formatSize(12500));
        assertEquals("0.25", display.formatAdjusted(0.25));
        assertEquals("", display.formatSize(Double.NaN));
        // a size an order can take
        assertTrue(display.isValidSize(100));
        assertFalse(display.isValidSize(0));
        assertFalse(display.isValidSize(Double.MAX_VALUE));
    }

    @Test
    void bidAndAskSizesReportTheWayTheirLastChangeWent() {
        Contract2 contract = new Contract2();
        SizeDisplay display = contract.getSizeDisplay(null);
        contract.getMarketData().setBidSize(100);
        contract.getMarketData().setAskSize(300);
        // a first size has nothing to move from
        assertNull(display.getDisplayUpdateType());
        assertNull(display.getSizeUpdateType());
        contract.getMarketData().setBidSize(200);
        contract.getMarketData().setAskSize(200);
        assertEquals(ISizeDisplay.UpdateType.UP_TICK, display.getDisplayUpdateType());
        assertEquals(ISizeDisplay.UpdateType.DOWN_TICK, display.getSizeUpdateType());
        // the tick stays until the size changes again
        assertEquals(ISizeDisplay.UpdateType.UP_TICK, display.getDisplayUpdateType());
        contract.getMarketData().setBidSize(50);
        assertEquals(ISizeDisplay.UpdateType.DOWN_TICK, display.getDisplayUpdateType());
    }
}
