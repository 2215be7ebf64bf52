/*
 * Writes three ticket orders to a basket CSV with BasketWriter, appends two hand-written lines,
 * and reads the file back with BasketReader at scale 2. Only two orders come back. The order of
 * type NONE is left out, and so are both appended lines, one with side HOLD and one with quantity
 * "many". The first order is applied to an OrderCreator to check its fields, the second's
 * transmitted quantity shows the scale, and a missing file reads as null.
 */
package jbasket;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;

import jclient.Contract2;
import jclient.OrderCreator;

import jfix.CharUtils;

import jtable.basic.ColumnTableModel;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import trader.order.OrderSource;

class BasketFileTest {

    /**
     * Builds a stock order in USD routed to SMART; the type is an Object so the jibtypes.OrderType
     * constants can be passed.
     */
    private static BasketOrder order(String symbol, Object type, char side, int quantity, double price) {
        Contract2 contract = new Contract2();
        contract.setSymbol(symbol);
        contract.setSecType(jfix.OrderType.STOCK);
        contract.setCurrency("USD");
        BasketOrder order = new BasketOrder();
        order.setContract(contract);
        order.setExchange("SMART");
        order.setOrderType(type);
        order.setSide(side);
        order.setQuantity(quantity);
        order.setPrice(price);
        return order;
    }

    /**
     * Reads without interaction at the given scale; the last assertion shows read returns null
     * when the file does not exist.
     */
    private static ArrayList read(String file, float scale) {
        BasketReader reader = new BasketReader();
        reader.setFileName(file);
        reader.setScale(scale);
        reader.setInteractive(false);
        return reader.read(null);
    }

    @Test
    void ticketsWrittenToABasketFileComeBackAsTicketsAndUnknownTypesAndBrokenLinesAreLeftOut(@TempDir Path dir) throws Exception {
        BasketOrder half = order("IBM", jibtypes.OrderType.LIMIT, CharUtils.BUY, 200, 101.5);
        half.setUserPercentage(0.5);
        ColumnTableModel tickets = new ColumnTableModel(null, Arrays.asList(half, order("MSFT", jibtypes.OrderType.NONE, CharUtils.SELL, 10, 0),
                order("AAPL", jibtypes.OrderType.MARKET, CharUtils.SELL_SHORT, 30, 0)));
        String file = dir.resolve("basket.csv").toString();

        assertEquals(true, BasketWriter.write(null, tickets, false, file, new OrderTypeFilter()));
        // Appended after the writer's output, so the writer's own lines are read first; neither
        // appended line shows up in the result.
        Files.writeString(Path.of(file), "AAPL,STK,SMART,USD,HOLD,5,LMT,1\nIBM,STK,SMART,USD,BUY,many,LMT,1\n", java.nio.file.StandardOpenOption.APPEND);
        ArrayList orders = read(file, 2f);

        assertEquals(2, orders.size());
        BasketOrder first = (BasketOrder) orders.get(0);
        // prepare is called before applyTo copies the order into the ticket.
        first.prepare();
        OrderCreator ticket = new OrderCreator(OrderSource.TICKETS);
        first.applyTo(ticket);
        assertEquals("IBM", ticket.getContract().getSymbol());
        assertEquals(jfix.OrderType.STOCK, ticket.getContract().getSecType());
        assertEquals("SMART", ticket.getContract().getExchange());
        assertEquals(CharUtils.BUY, ticket.getSide());
        assertEquals(200, ticket.getQuantity());
        assertEquals("LMT", ticket.getOrderType());
        assertEquals(101.5, ticket.getPrice());
        BasketOrder second = (BasketOrder) orders.get(1);
        assertEquals(CharUtils.SELL_SHORT, second.getSide());
        assertEquals(jibtypes.OrderType.MARKET, second.getOrderType());
        // Scale 2 doubles the quantity: the AAPL order written with 30 reports 60.
        assertEquals(60, second.getTransmittedQuantity());

        assertNull(read(new File(dir.toFile(), "missing.csv").getPath(), 1f));
    }
}
