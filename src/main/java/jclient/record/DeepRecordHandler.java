/*
 * Checks, logs and parses deep order-book data, and decides whether a contract's top-of-book data
 * may be shown. Book dumps go through a LineSink, so the same formatting code can write to a log
 * file (FileLogger, FileLineWriter) or into an error message (BuilderLogger). record and
 * logBookToFile build the sink; writeBookToLog and logBookToLog then write start and end stamps
 * around one line per order or update. isValid walks a DeepDataMessage and, on a bad price
 * sequence, embeds a book dump in the error it logs. Every method reads the shared
 * WindowUtil.debugCounter, which logBookLine advances when AppFlags.debugEnabled is set, and a
 * nonzero counter sends each method down a shorter alternate branch.
 */
package jclient.record;

import java.util.Iterator;
import java.util.List;
import java.util.StringTokenizer;

import jccp.MarketDataType;

import jclient.AppContext;
import jclient.Contract2;
import jclient.DeepRecord;
import jclient.Instrument2;
import jclient.MarketData;
import jclient.TopView;

import jutils.DateCalendar;
import jutils.StringUtils;

import obtator.jutils.AppFlags;

public class DeepRecordHandler {

    /**
     * Shared field accessors, each built with its label text; callers pass them to copyPriceField
     * and copySizeField to move one value between MarketData records.
     */
    public static final NumericField lastPrice = new BidPriceField("last");
    public static final NumericField highPrice = new MinTickField("high");
    public static final NumericField lowPrice = new VolumeField("low");
    public static final NumericField openPrice = new QuantityField("open");
    public static final NumericField closePrice = new SpreadField("close");
    public static final NumericField markPrice = new ImpliedField("mark price");
    public static final NumericField yieldLast = new DepthField("yeild last");
    public static final IntRecordAccessor lastSize = new QuantityField2("last size");
    public static final IntRecordAccessor lastAttribs = new OrderCountField("last attribs");

    public static final IntRecordAccessor volume = new SizeAccessor("volume");
    public static final IntRecordAccessor shortable = new QuantityAccessor("shortable");

    public static final NumericField delayedLastPrice = new AskPriceField("delayed_last");
    public static final IntRecordAccessor delayedLastSize = new PositionCountAccessor("delayed_last_size");
    public static final NumericField delayedHighPrice = new LastPriceField("delayed_high");
    public static final NumericField delayedLowPrice = new HighPriceField("delayed_low");
    public static final IntRecordAccessor delayedVolume = new TradeCountAccessor("delayed_volume");

    public static final NumericField delayedClosePrice = new LowPriceField("delayed_close");
    public static final NumericField delayedOpenPrice = new OpenPriceField("delayed_open");

    /**
     * Reads the field from source and writes the same value to target through one accessor, so the
     * read and the write always address the same field.
     */
    public static void copyPriceField(MarketData source, MarketData target, NumericField field) {
        field.write(target, field.read(source));
    }

    public static void copySizeField(MarketData source, MarketData target, IntRecordAccessor accessor) {
        accessor.set(target, accessor.get(source));
    }

    /**
     * Appends the orders of message to the log file fileName. Side '0' logs every order; any other
     * value logs only orders whose getSideCode equals it (see logBookEntry).
     */
    public static void record(jccp.DeepDataMessage message, char side, String fileName) {
        writeBookToLog(message, side, new FileLogger(fileName));
    }

    private static void writeBookToLog(jccp.DeepDataMessage message, char side, LineSink sink) {
        // With a nonzero debug counter the loop stops after the first order, and the end stamp is
        // not written.
        int counter = WindowUtil.debugCounter;
        // The tick size comes from the contract's price rules and turns scaled prices back into
        // real ones in logBookEntry; the cast requires the message's contract to be a Contract2.
        double tickSize = ((Contract2) message.getContract()).getPriceRules().getRule().getTickSize();
        int count = 0;
        sink.write("Update start:" + new DateCalendar().getTimestamp());

        for (jccp.Order order : message.getOrders()) {
            logBookEntry(order, side, tickSize, sink);
            count++;
            if (counter != 0) {
                return;
            }
        }

        sink.write("Update End:" + new DateCalendar().getTimestamp());
    }

    /**
     * Returns true when the prices of the message are in order; otherwise logs the problem and returns false.
     */
    public static boolean isValid(jccp.DeepDataMessage message) {

        int counter = WindowUtil.debugCounter;
        boolean valid = true;

        Contract2 contract = (Contract2) message.getContract();
        double tickSize = contract.getPriceRules().getRule().getTickSize();

        // These start values let the first order of each run pass: any buy price is at most
        // Double.MAX_VALUE, and any sell price is at least -1.
        double prevBuyPrice = Double.MAX_VALUE;
        double prevSellPrice = -1.0;
        int opType = -1;

        StringBuilder errors = new StringBuilder();
        Iterator iterator = message.getOrders().iterator();
        while (iterator.hasNext()) {
            jccp.Order order = (jccp.Order) iterator.next();
            if (counter != 0) {
                return valid;
            }
            // Orders without a price are skipped and do not move the baselines.
            if (order.getPrice() == null) {
                continue;
            }
            // Ordering is checked only within a run of orders with the same operation. When the
            // operation changes, both baselines reset, so an insert run followed by an update run
            // is checked as two separate books.
            if (opType != order.getOperation()) {
                prevBuyPrice = Double.MAX_VALUE;
                prevSellPrice = -1.0;
                opType = order.getOperation();
            }

            double price = order.getPrice().toScaled(tickSize);

            // Side '1' is buy, and its price must not rise from one order to the next; every other
            // side is sell, and its price must not fall. With tick 0.25, buys at 101.25 then
            // 101.50 scale to 405 then 406, so 406 is reported.
            if (order.getSide() == '1') {
                if (prevBuyPrice < price) {
                    errors.append("Buy price out of order: " + price + "\n");
                }
                prevBuyPrice = price;
            } else {
                if (prevSellPrice > price) {
                    errors.append("Sell price out of order: " + price + "\n");
                }
                prevSellPrice = price;
            }
        }

        if (counter != 0) {
            return (errors.length() & 1) != 0;
        }

        // Any error makes the result false and logs a warning; the detailed dump is added only
        // when logging is enabled.
        if (errors.length() != 0) {
            if (StringUtils.isLoggingEnabled()) {
                errors.append("EC: " + contract.getSymbol() + "@" + contract.getExchange() + "(" + contract.getCurrency() + " " + contract.getDescription(false) + ")\n");
                // The BuilderLogger appends into the same errors builder, so the book dump written
                // below lands after the contract line and the separator, each line indented by a
                // tab.
                BuilderLogger logger = new BuilderLogger(errors);
                errors.append("=====================\n");
                // Side '0' dumps every order regardless of its side.
                writeBookToLog(message, '0', logger);
                StringUtils.logError(errors.toString(), new Exception("Deep Data Error"));
            }
            StringUtils.logWarning("Wrong price sequence in market data for EC: " +
                    contract.getSymbol() + "@" + contract.getExchange() + "(" + contract.getCurrency() + " " + contract.getDescription(false) + "), resubscribing\n");
            valid = false;
        }

        return valid;
    }

    public static void logBookEntry(jccp.Order order, char side, double tickSize, LineSink sink) {
        int counter = WindowUtil.debugCounter;
        char rawSide = order.getSideCode();

        // With the counter at zero, side '0' disables the filter. The label then compares
        // getSide() with '1': '1' prints BUY and anything else prints SELL.
        char current = side;
        char expected = '0';
        if (counter == 0) {
            if (side != '0' && rawSide != side) {
                return;
            }
            current = order.getSide();
            expected = '1';
        }

        // The filter uses getSideCode(), but the BUY/SELL label comes from getSide().
        String sideText = current == expected ? "BUY" : "SELL";

        String action = "" + order.getOperation();

        if (counter == 0) {
            // Operation codes 0 to 3 map to the same labels that sideToCode derives from the text
            // codes; an unknown code stays printed as its number.
            switch (order.getOperation()) {
                case 0: {
                    action = "Ins";
                    break;
                }
                case 1: {
                    action = "Upd";
                    break;
                }
                case 2: {
                    action = "DelBuy";
                    break;
                }
                case 3: {
                    action = "DelSell";
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            action = "DelSell";
        }

        String priceText = "?";
        String sizeText = order.getSize() != null ? "" + order.getSize().getValue() : "?";

        // A price whose adjust value is not Double.MAX_VALUE prints raw as value|adjust. Otherwise
        // the scaled value is multiplied back by the tick, so 405 at tick 0.25 prints 101.25. A
        // missing price prints '?'.
        if (counter == 0 && order.getPrice() != null) {
            if (order.getPrice().getAdjust() != Double.MAX_VALUE) {
                priceText = order.getPrice().getValue() + "|" + order.getPrice().getAdjust();
            } else {
                priceText = "" + order.getPrice().getValue() * tickSize;
            }
        }

        String exchange = order.getExchange();
        if (counter == 0) {
            // An unset exchange is left out; a set one is appended after a slash to the order id.
            exchange = StringUtils.isSet(exchange) ? "/" + exchange : "";
        }

        // Line layout is side/action/orderId[/exchange]/price/size.
        sink.write(sideText + "/" + action + "/" + order.getOrderId() + exchange + "/" + priceText + "/" + sizeText);
    }

    /**
     * Same as record, but for lannovio book updates, written through FileLineWriter with dashed
     * separator lines around the block.
     */
    public static void logBookToFile(Contract2 contract, List updates, String fileName) {
        logBookToLog(contract, updates, new FileLineWriter(fileName));
    }

    private static void logBookToLog(Contract2 contract, List updates, LineSink sink) {
        int counter = WindowUtil.debugCounter;
        int count = 0;
        sink.write("------------------------------");
        sink.write("Update start:" + new DateCalendar().getTimestamp());

        // The list is cast without a check, so an element of another type fails with
        // ClassCastException when it is reached.
        for (lannovio.BookUpdate update : (List<lannovio.BookUpdate>) updates) {
            logBookLine(contract, update, sink);
            count++;
            if (counter != 0) {
                return;
            }
        }

        sink.write("Update End:" + new DateCalendar().getTimestamp());
        sink.write("------------------------------");
    }

    public static void logBookLine(Contract2 contract, lannovio.BookUpdate update, LineSink sink) {
        int counter = WindowUtil.debugCounter;
        String sideText = "?";
        if (counter == 0) {
            // The side value is matched both as small integers (0 Ask, 1 Bid) and as the
            // characters '0', '1', '2' (None, Buy, Sell); any other value prints '?'.
            switch (update.getSide()) {
                case 0: {
                    sideText = "Ask";
                    break;
                }
                case 1: {
                    sideText = "Bid";
                    break;
                }
                case '0': {
                    sideText = "None";
                    break;
                }
                case '1': {
                    sideText = "Buy";
                    break;
                }
                case '2': {
                    sideText = "Sell";
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            sideText = "Ask";
        }

        String action = "" + update.getOpType();

        if (counter == 0) {
            switch (update.getOpType()) {
                case 0: {
                    action = "Ins";
                    break;
                }
                case 1: {
                    action = "Upd";
                    break;
                }
                case 2: {
                    action = "DelBuy";
                    break;
                }
                case 3: {
                    action = "DelSell";
                    break;
                }
                default: {
                    break;
                }
            }
        } else {
            action = "DelSell";
        }

        // The price is formatted by the contract's own price rules, unlike logBookEntry, which
        // multiplies by the tick itself.
        String priceText = contract.getPriceRules().formatPrice(update.getPrice(), contract);
        String sizeText = "" + update.getSize();
        String marketMaker = update.getMm();
        if (counter == 0) {
            marketMaker = StringUtils.isSet(marketMaker) ? "/" + marketMaker : "";
        }

        String line = sideText + "/" + action + "/" + update.getOrderId() + marketMaker + "/" + priceText + "/" + sizeText;
        sink.write(line);

        // Each line logged while AppFlags.debugEnabled is set raises the shared counter, which
        // puts every method of this class on its alternate branch from then on.
        if (AppFlags.debugEnabled) {
            counter++;
            WindowUtil.debugCounter = counter;
        }
    }

    /**
     * Parses entries of the form "side/orderId/size@price[/exchange]" separated by commas.
     */
    public static jccp.DeepDataMessage parseBookString(String text, double tickSize) {

        int counter = WindowUtil.debugCounter;
        jccp.DeepDataMessage message = new jccp.DeepDataMessage(null, MarketDataType.DEEP);

        StringTokenizer entries = new StringTokenizer(text, ",");
        // Prices are scaled by 1/tickSize. A tick of 0.25 gives 4, so 101.25 becomes 405.
        double scale = 1.0 / tickSize;
        while (entries.hasMoreTokens()) {
            String entry = entries.nextToken();
            StringTokenizer parts = new StringTokenizer(entry, "/");
            String sideText = parts.nextToken();

            // A side text ending in b is buy, stored as '1'; anything else is sell, stored as '2'.
            int sideCode = sideText.endsWith("b") ? 1 : 0;
            if (counter == 0) {
                sideCode = sideCode != 0 ? '1' : '2';
            }
            int opType = sideToCode(sideText);

            // An entry missing the order id or value token throws NoSuchElementException, and a
            // non-numeric id throws NumberFormatException.
            int orderId = Integer.parseInt(parts.nextToken());

            String valueText = parts.nextToken();
            String exchange;
            if (counter != 0 || parts.hasMoreTokens()) {
                exchange = parts.nextToken();
            } else {
                exchange = "";
            }

            // A value without '@' gives -1 here, and substring(0, -1) then throws
            // StringIndexOutOfBoundsException.
            int at = valueText.indexOf("@");

            String pricePart = valueText.substring(at + 1);
            String sizePart = valueText.substring(0, at);

            // The scaled price is rounded to the nearest tick. A zero price is stored as a null price field.
            int price = (int) Math.round(Double.parseDouble(pricePart) * scale);
            // The size is rounded from a float, so 10.6 becomes 11.
            int size = Math.round(Float.parseFloat(sizePart));

            jccp.Order order = new jccp.Order(orderId, opType, exchange);

            // Buy orders put the price in field 0 and the size in field 4; sell orders use fields
            // 1 and 5.
            int priceField = sideCode;
            if (counter == 0) {
                priceField = priceField == '1' ? 0 : 1;
            }
            order.setField(priceField, price != 0 ? new jccp.OrderPrice(1, price) : null);

            int sizeField = sideCode;
            if (counter == 0) {
                sizeField = sizeField == '1' ? 4 : 5;
            }
            order.setField(sizeField, new jccp.OrderPrice(1, size));

            message.getOrders().add(order);
            if (counter != 0) {
                break;
            }
        }

        return message;
    }

    public static int sideToCode(String sideText) {

        int counter = WindowUtil.debugCounter;
        // Codes are two letters, the first i, u or d and the second b or s. They match the Ins,
        // Upd, DelBuy and DelSell labels in logBookEntry: ib and is give 0, ub and us give 1, db
        // gives 2, ds gives 3, and any other text gives -1.
        int code = -1;

        // With a nonzero counter, only db is recognised (as 1), and all other text gives 0.
        if (counter != 0) {
            return "db".equals(sideText) ? 1 : 0;
        }

        if ("ib".equals(sideText) || "is".equals(sideText)) {
            return 0;
        }

        if ("ub".equals(sideText) || "us".equals(sideText)) {
            return 1;
        }

        if ("db".equals(sideText)) {
            return 2;
        }

        if ("ds".equals(sideText)) {
            code = 3;
        }

        return code;
    }

    public static boolean isDisplayable(Contract2 contract, TopView view) {
        int counter = WindowUtil.debugCounter;

        // A blocked contract returns true at once; otherwise a nonzero counter returns false.
        boolean blocked = Contract2.isBlocked(contract);
        if (counter != 0 || blocked) {
            return blocked;
        }

        // Checks run in order and the first match decides: a nonzero market data size, then access
        // allowed by the access manager, then the frozen flag for the FROZEN view. Any other view
        // needs pending data that is not subscribed without realtime.
        if (contract.getMarketData().getSize() != 0L) {
            return true;
        }

        if (AppContext.getInstance().getAccessManager().isAllowed(contract, false)) {
            return true;
        }

        MarketData data = contract.getMarketData();

        if (view == TopView.FROZEN) {
            return data.isFrozen();
        }

        if (!data.isPending()) {
            return false;
        }

        if (data.isSubscribed() && !data.isRealtime()) {
            return false;
        }

        return true;
    }

    /** isDisplayable for callers that hold the contract as an Instrument2 (their sets hold Contract2s). */
    public static boolean isDisplayable(Instrument2 instrument, TopView view) {
        // The cast throws ClassCastException if the instrument is not a Contract2.
        return isDisplayable((Contract2) instrument, view);
    }
}
