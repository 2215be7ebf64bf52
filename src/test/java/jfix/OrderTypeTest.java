/*
 * Checks the static parsers and formatters for security types, ticket order types, order states,
 * sides, time-in-force, rights and account codes, and the flags that order types report about
 * prices and sides. Each assertion pins one input-to-result mapping.
 */
package jfix;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Arrays;

import org.junit.jupiter.api.Test;

/** The vocabulary of types, states and sides that orders and contracts are described in. */
class OrderTypeTest {
    @Test
    void securityTypesParseByCode() {
        // parse ignores case and accepts BAG for COMBO. An unknown code gives null from the
        // one-argument form, and NONE or INVALID when the boolean is false or true.
        assertSame(OrderType.OPTION, OrderType.parse("opt"));
        assertSame(OrderType.COMBO, OrderType.parse("BAG"));
        assertNull(OrderType.parse("XYZ"));
        assertSame(OrderType.NONE, OrderType.parse("XYZ", false));
        assertSame(OrderType.INVALID, OrderType.parse("XYZ", true));
        assertSame(OrderType.ANY, OrderType.fromString("*"));
        // formatSymbol trims and upper-cases its text.
        assertEquals("FOP", OrderType.formatSymbol("fop"));
        assertEquals("SOMETHING", OrderType.formatSymbol(" something "));
        assertTrue(OrderType.isComposite(OrderType.BAG));
        assertFalse(OrderType.isComposite(OrderType.CASH));
        assertTrue(Arrays.asList(OrderType.quoteTypes()).contains(OrderType.WARRANT));
        assertFalse(Arrays.asList(OrderType.quoteTypes()).contains(OrderType.NEWS));
        // compareWith ranks STOCK before OPTION.
        assertTrue(OrderType.STOCK.compareWith(OrderType.OPTION) < 0);
        assertTrue(FixUtil.isSupported(OrderType.STOCK));
        assertFalse(FixUtil.isSupported(OrderType.COMBO));
    }

    @Test
    void contractTextsFollowTheirFlags() {
        // With the first two strings equal the symbol appears once, and flags true, true, false
        // add " @NYSE". With true, false, false the exchange is left out, and with a null second
        // string and false, true, true only the third string is shown.
        assertEquals("BRK @NYSE", OrderType.formatContract("BRK", "BRK", null, "NYSE", true, true, false));
        assertEquals("ES ESZ4", OrderType.formatContract("ESZ4", "ES", null, "GLOBEX", true, false, false));
        assertEquals("ESZ4", OrderType.formatContract("ES", null, "ESZ4", "GLOBEX", false, true, true));
        // The short form puts a space before each part, hence the leading space.
        assertEquals(" ES ESZ4 @GLOBEX", OrderType.formatContractShort("ES", null, "ESZ4", "GLOBEX"));
    }

    @Test
    void ticketOrderTypesKnowHowTheyUsePrices() {
        // fromName ignores case, accepts a numeric code such as "2", and falls back to NONE for an
        // unknown name.
        assertSame(jibtypes.OrderType.STOP_LIMIT, jibtypes.OrderType.fromName("stp lmt"));
        assertSame(jibtypes.OrderType.LIMIT, jibtypes.OrderType.fromName("2"));
        assertSame(jibtypes.OrderType.NONE, jibtypes.OrderType.fromName("nonsense"));
        assertTrue(jibtypes.OrderType.isMarketType(jibtypes.OrderType.MARKET_ON_CLOSE));
        assertTrue(jibtypes.OrderType.MARKET.clearsPrices() && jibtypes.OrderType.MARKET.clearsSecondaryPrice());
        assertFalse(jibtypes.OrderType.STOP_LIMIT.clearsSecondaryPrice());
        assertTrue(jibtypes.OrderType.RELATIVE.isOffsetType() && jibtypes.OrderType.RELATIVE.isPriceOptional());
        assertFalse(jibtypes.OrderType.MARKET.usesPrice(null));
    }

    @Test
    void orderStatesAndSides() {
        // A submitted order can be cancelled and one pending cancel cannot; the code '4' maps to
        // CANCELLED.
        assertTrue(FixOrderState.SUBMITTED.isCancelable());
        assertFalse(FixOrderState.PENDING_CANCEL.isCancelable());
        assertSame(FixOrderState.CANCELLED, FixOrderState.fromCode('4'));
        assertTrue(CharUtils.isSell('5') && FixSides.isShortSale('6') && !FixSides.isShortSale('2'));
        // opposite turns '1' into '2' and the short-sale side '5' into '1'.
        assertEquals('2', SideUtils.opposite('1'));
        assertEquals('1', SideUtils.opposite('5'));
        assertEquals("SSHORT", CharUtils.sideName('5'));
        // Codes are matched without regard to case or spacing. A blank default gives "0", a name
        // such as IOC gives its code "3", and an existing code like "6" passes through unchanged.
        assertEquals("1", TifCodes.fromDisplay("gtc"));
        assertEquals("0", TifCodes.fromDefault(" "));
        assertEquals("3", TifCodes.fromDefault("IOC"));
        assertEquals("6", TifCodes.fromDefault("6"));
        assertEquals('5', FixSides.toSide("sshort"));
        assertEquals('2', FixSides.toSide(" 2 "));
        // An unknown side name gives the char 0.
        assertEquals(0, FixSides.toSide("HOLD"));
        assertEquals("Bought", CharUtils.stateSideLabel('1'));
        assertEquals("Sold", CharUtils.stateSideLabel('6'));
        assertTrue(FixUtils.isNoneAccount(" none") && !FixUtils.isNoneAccount("DU1"));
        // " put " is trimmed and read in any case, giving the right '0', while an unrecognised "x"
        // formats as an empty string.
        assertEquals('0', JtsLookAndFeel.toRight(JtsLookAndFeel.parseRight(" put ")));
        assertEquals("", JtsLookAndFeel.formatRight(JtsLookAndFeel.toRight(JtsLookAndFeel.parseRight("x"))));
        assertTrue(AccountCodes.isGroupCode("Growth") && !AccountCodes.isGroupCode("U1234567"));
        // F-prefixed codes and "All" count as FA accounts, and a plain U account does not.
        assertTrue(MetricsPanel.isFaAccount("F123") && MetricsPanel.isFaAccount("All") && !MetricsPanel.isFaAccount("U1"));
    }

    @Test
    void orderTypesTellWhichPricesAndSidesTheyCarry() {
        jclient.Order order = new jclient.Order();
        // On a new Order with default fields, LIMIT reports a limit price and MARKET and PEG do
        // not.
        assertTrue(OrderType.LIMIT.hasLimitPrice(order));
        assertFalse(OrderType.MARKET.hasLimitPrice(order));
        assertFalse(OrderType.PEG.hasLimitPrice(order));
        assertTrue(OrderType.STOP.hasAuxPrice() && OrderType.TRAIL.hasAuxPrice());
        assertFalse(OrderType.LIMIT.hasAuxPrice());
        // BOND needs a side, while COMBO and FIXED_SIZE do not.
        assertTrue(OrderType.BOND.requiresSide());
        assertFalse(OrderType.COMBO.requiresSide());
        assertFalse(OrderType.FIXED_SIZE.requiresSide());
        // NEWS still has an order definition, but its settings report it as unsupported.
        assertFalse(OrderDefinition.forType(OrderType.NEWS).getSettings().isSupported());
    }
}
