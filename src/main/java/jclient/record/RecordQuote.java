/*
 * Wraps one MarketData quote and its RecordState, reading a binary record into the state and
 * presenting bid and ask sizes, prices and the dealer id for display. parseRecord decodes the
 * bytes and stores each value through RecordState setters, each of which sends a change notice,
 * then tells the quote it was updated. Once a dealer response is present for a dealer other than
 * the current account, the bid side shows the response ask values and the ask side shows the
 * response bid values. Like DeepRecordHandler, most methods read WindowUtil.debugCounter and take
 * a shorter path when it is nonzero.
 */
package jclient.record;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;

import feature.rss.reuters.NewsRecord;

import jclient.AppContext;
import jclient.MarketData;

import jfix.CharUtils;

import jmarketrules.MarketRule;

import jutils.StringUtils;

import obtator.jutils.AppFlags;

public class RecordQuote {

    public static final int NO_VALUE = -1;
    private static final int UNSET_VALUE = -1;

    private final RecordState recordData;

    public int getBidSize() {
        int counter = WindowUtil.debugCounter;

        int size = NO_VALUE;

        // When responded, the bid size shown is the dealer's response ask size; otherwise it is
        // the plain bid size. Sizes not yet set read Integer.MAX_VALUE.
        if (counter == 0 && isResponded()) {
            size = recordData.getResponseAskSize();
        } else {
            size = recordData.getBidSize();
        }

        return size;
    }

    public int getAskSize() {
        int counter = WindowUtil.debugCounter;

        int size = NO_VALUE;

        if (counter == 0 && isResponded()) {
            size = recordData.getResponseBidSize();
        } else {
            size = recordData.getAskSize();
        }

        return size;
    }

    public String getDealerId() {
        return recordData.getDealerId();
    }

    public boolean hasDealerId() {

        int counter = WindowUtil.debugCounter;
        int valid = recordData.getResponseValid();

        if (counter != 0) {
            return (valid & 1) != 0;
        }

        // A dealer id counts only when responseValid is exactly 1 and the id is set. After reset,
        // responseValid is -1, so this stays false until a new record arrives.
        return valid == 1 && StringUtils.isSet(recordData.getDealerId());
    }

    public void setDealerId(String dealerId) {
        recordData.setDealerIdValue(dealerId);
    }

    private boolean isResponded() {
        int counter = WindowUtil.debugCounter;
        boolean hasDealer = hasDealerId();
        if (counter != 0) {
            return hasDealer;
        }
        // A response whose dealer id matches the current account does not count, so the plain
        // sizes are shown for it.
        return hasDealer && !isDealerAllowed();
    }

    private final MarketData quote;

    public RecordQuote(MarketData quote) {
        this.quote = quote;
        recordData = new RecordState(quote);
    }

    public String getBidText() {
        int counter = WindowUtil.debugCounter;
        int size;
        if (counter == 0 && isResponded()) {
            size = recordData.getResponseAskSize();
        } else {
            size = recordData.getBidSize();
        }
        // Uses the same choice as getBidSize, then formats the size through MarketRule.
        return MarketRule.format(size);
    }

    public String getAskText() {
        int counter = WindowUtil.debugCounter;
        int size;
        if (counter == 0 && isResponded()) {
            size = recordData.getResponseBidSize();
        } else {
            size = recordData.getAskSize();
        }
        return MarketRule.format(size);
    }

    public String formatPrice(char side) {
        return quote.getContract().getPriceRules().formatPrice(getPriceForSide(side), quote.getContract());
    }

    private double getPriceForSide(char side) {
        // A bid side reads the response ask price, and any other side reads the response bid
        // price.
        return CharUtils.isBidSide(side) ? recordData.getResponseAskPrice() : recordData.getResponseBidPrice();
    }

    public boolean hasPriceForSide(char side) {
        int counter = WindowUtil.debugCounter;
        double price = getPriceForSide(side);
        if (counter != 0) {
            return price != 0.0;
        }
        // The price must be above zero and pass StringUtils.isValid. After reset it is
        // Double.MAX_VALUE, so the result then rests on that check.
        return price > 0.0 && StringUtils.isValid(price);
    }

    public void reset() {
        recordData.clear();
    }

    public void parseRecord(byte[] data) throws IOException {

        int counter = WindowUtil.debugCounter;
        // The layout is big-endian: 4 skipped bytes, float bid price, int bid size, int ask size
        // and int valid flag, then from offset 20 float response bid price, float response ask
        // price, int response bid size, int response ask size and int response valid. The dealer
        // id string starts at offset 40. Every field is read before any is stored, so a short
        // record throws EOFException and leaves the state unchanged.
        DataInputStream stream = new DataInputStream(new ByteArrayInputStream(data));
        stream.skip(4L);
        double bidPrice = stream.readFloat();
        int bidSize = stream.readInt();
        int askSize = stream.readInt();
        int validFlag = stream.readInt();
        double responseBidPrice = stream.readFloat();
        double responseAskPrice = stream.readFloat();
        int responseBidSize = stream.readInt();
        int responseAskSize = stream.readInt();
        int responseValid = stream.readInt();
        String dealerId = NewsRecord.readString(stream, true);

        recordData.setBidPrice(bidPrice);
        recordData.setBidSize(bidSize);
        recordData.setAskSize(askSize);
        recordData.setValidFlag(validFlag);
        recordData.setResponseBidPrice(responseBidPrice);
        recordData.setResponseAskPrice(responseAskPrice);
        recordData.setResponseBidSize(responseBidSize);
        recordData.setResponseAskSize(responseAskSize);
        recordData.setResponseValid(responseValid);
        recordData.setDealerIdValue(dealerId);

        // Each setter above already sent its own change notice; this final call signals the whole
        // record.
        quote.notifyUpdated();
        if (counter != 0) {
            // With a nonzero counter, each parsed record flips AppFlags.debugEnabled, the flag
            // that governs counter increments in DeepRecordHandler.logBookLine.
            AppFlags.debugEnabled = !AppFlags.debugEnabled;
        }
    }

    public boolean isDealerAllowed() {
        String account = AppContext.getInstance().getAccount();
        String dealerId = getDealerId();
        // The dealer id is compared with the current account through StringUtils.matches;
        // isResponded uses this result to ignore the account's own responses.
        return StringUtils.matches(account, dealerId);
    }

    /**
     * Each setter notifies the quote, so setBid sends two change notices.
     */
    public void setBid(double price, int size) {
        recordData.setBidPrice(price);
        recordData.setBidSize(size);
    }

    public void setAsk(double price, int size) {
        recordData.setBidPrice(price);
        recordData.setAskSize(size);
    }

    /**
     * Both response setters write the dealer id, so the last response set decides it.
     */
    public void setResponseAsk(double price, int size, String dealerId) {
        recordData.setResponseAskPrice(price);
        recordData.setResponseAskSize(size);
        recordData.setDealerIdValue(dealerId);
    }

    public void setResponseBid(double price, int size, String dealerId) {
        recordData.setResponseBidPrice(price);
        recordData.setResponseBidSize(size);
        recordData.setDealerIdValue(dealerId);
    }
}
