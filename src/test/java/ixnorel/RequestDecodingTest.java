/*
 * Checks the API server's request decoding on in-memory streams: zero-byte-terminated fields are
 * built in memory, MessageHandler.create turns a message id into a handler, and readStream,
 * readContract and validate are called on it directly. An AppContext with a temporary settings
 * directory and user info is created once on the event thread before the tests, and every handler
 * shares one HistoryStore.
 */
package ixnorel;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import javax.swing.SwingUtilities;

import jclient.AppContext;
import jclient.ContractSpec;
import jfix.OrderType;
import obtator.jclient.login.UserInfo;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** How the API server reads a client's requests: which handler a message id makes and what its fields become. */
class RequestDecodingTest {
    private static final HistoryStore store = new HistoryStore();

    @BeforeAll
    static void session() throws Exception {
        final String dir = Files.createTempDirectory("api").toString() + File.separator;
        SwingUtilities.invokeAndWait(() -> {
            AppContext context = new AppContext();
            context.setSettingsDir(dir);
            context.setUserInfo(new UserInfo(dir, "trader", false));
        });
    }

    /** The fields as a client writes them: text, each closed by a zero byte. */
    private static MessageInput fields(String... values) throws Exception {
        // Every value, even an empty one, is followed by a zero byte, so "" becomes an empty field
        // rather than being dropped.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (String value : values) {
            out.write(value.getBytes("UTF-8"));
            out.write(0);
        }
        return new MessageInput(new ByteArrayInputStream(out.toByteArray()));
    }

    @Test
    void eachServedIdMakesItsRequestAndOtherIdsNone() {
        // Id 1 must yield exactly LoginHandler; the other ids only need an instance of their type.
        assertSame(LoginHandler.class, MessageHandler.create(1, store).getClass());
        assertTrue(MessageHandler.create(3, store) instanceof BuildFlags);
        assertTrue(MessageHandler.create(4, store) instanceof CancelOrderTask);
        assertTrue(MessageHandler.create(5, store) instanceof OpenOrdersRequestTask);
        assertTrue(MessageHandler.create(7, store) instanceof PositionHandler);
        assertTrue(MessageHandler.create(9, store) instanceof DataHandler);
        assertTrue(MessageHandler.create(17, store) instanceof TradeHandler);
        assertTrue(MessageHandler.create(25, store) instanceof HistoricalDataSubscription);
        assertTrue(MessageHandler.create(52, store) instanceof FundamentalsRequest);
        // Ids with no handler give null instead of throwing.
        assertNull(MessageHandler.create(999, store));
        assertNull(MessageHandler.create(10102008, store));
    }

    @Test
    void aRequestTypeNotServedCannotBeRead() throws Exception {
        // Id 22 still yields a handler, but reading its fields throws ProtocolException.
        MessageHandler scan = MessageHandler.create(22, store);
        assertThrows(ProtocolException.class, () -> scan.readStream(fields("1", "5")));
        // a stream that ends inside a request is a protocol error too
        assertThrows(ProtocolException.class, () -> MessageHandler.create(9, store).readStream(fields("1")));
    }

    @Test
    void aContractIsReadWithItsEmptyFieldsUnset() throws Exception {
        DataHandler details = (DataHandler) MessageHandler.create(9, store);
        // Version 1 and index 42 come before the nine contract fields that readSpec also reads
        // below.
        details.readStream(fields("1", "42", "", "ibm", "OPT", "20270115", "150", "c", "", "", "usd"));
        assertEquals(42, details.getIndex());
        ContractSpec spec = readSpec(fields("", "ibm", "OPT", "20270115", "150", "c", "", "", "usd"));
        // Lower-case text is normalised: ibm becomes IBM, c becomes 'C', usd becomes USD, and OPT
        // maps to OrderType.OPTION; an empty conid leaves hasConid false and an empty exchange
        // stays null.
        assertFalse(spec.hasConid());
        assertEquals("IBM", spec.getSymbol());
        assertSame(OrderType.OPTION, spec.getSecType());
        assertEquals("20270115", spec.getExpiry());
        assertEquals(150.0, spec.getStrike());
        assertEquals('C', spec.getRight());
        assertNull(spec.getExchange());
        assertEquals("USD", spec.getCurrency());

        // Here only the conid and SMART are set; an unset strike reads as Double.MAX_VALUE and an
        // unset right as a space.
        spec = readSpec(fields("1001", "", "", "", "", "", "SMART", "", ""));
        assertTrue(spec.hasConid());
        assertEquals(1001, spec.getConid());
        assertNull(spec.getSymbol());
        assertNull(spec.getSecType());
        assertEquals(Double.MAX_VALUE, spec.getStrike());
        assertEquals(' ', spec.getRight());
    }

    private static ContractSpec readSpec(MessageInput in) throws Exception {
        ContractSpec spec = new ContractSpec();
        // readContract starts at the conid, with no version or index field before it.
        MessageHandler.create(9, store).readContract(in, spec);
        return spec;
    }

    @Test
    void anOrderIsCheckedBeforeItIsPlaced() throws Exception {
        // An unknown action, a zero quantity, an unknown order type and an empty symbol each fail
        // validation; the lower-case sell with STP LMT is accepted.
        assertThrows(ValidationException.class, () -> order("HOLD", "100", "MKT", "IBM").validate());
        assertThrows(ValidationException.class, () -> order("BUY", "0", "MKT", "IBM").validate());
        assertThrows(ValidationException.class, () -> order("BUY", "100", "ICEBERG", "IBM").validate());
        assertThrows(ValidationException.class, () -> order("SELL", "100", "LMT", "").validate());
        order("sell", "100", "STP LMT", "IBM").validate();
    }

    private static BuildFlags order(String action, String quantity, String type, String symbol) throws Exception {
        BuildFlags order = (BuildFlags) MessageHandler.create(3, store);
        // After the order id and contract come action, quantity and order type, then 150.5 and two
        // empty fields.
        order.readStream(fields("1", "7", "", symbol, "STK", "", "", "", "SMART", "", "USD", action, quantity, type, "150.5", "", ""));
        return order;
    }

    @Test
    void aContractRequestWithoutATypeAsksForAStockAndFundamentalsOnlyForStocks() throws Exception {
        LoginHandler marketData = (LoginHandler) MessageHandler.create(1, store);
        marketData.readStream(fields("1", "3", "", "AAPL", "", "", "", "", "SMART", "", "USD", "0"));
        marketData.validate();
        // An empty security type is taken as a stock once the request is validated.
        assertSame(OrderType.STOCK, marketData.spec.getSecType());

        FundamentalsRequest fundamentals = (FundamentalsRequest) MessageHandler.create(52, store);
        fundamentals.readStream(fields("1", "4", "ES", "FUT", "GLOBEX", "", "USD", "", "ReportSnapshot"));
        // A fundamentals request for a futures contract fails validation.
        assertThrows(ValidationException.class, fundamentals::validate);
    }
}
