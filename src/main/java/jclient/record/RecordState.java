/*
 * Holds the values of one quote record and reports each change to its MarketData. The values are
 * the bid price and sizes, a valid flag, the dealer response prices, sizes and valid flag, and the
 * dealer id. Every setter assigns its field first and then calls notifyChange with the matching
 * RecordChangeEnum, so a listener that reads the state sees the new value. RecordQuote owns one
 * instance and is its only writer in this package's shown code.
 */
package jclient.record;

import jclient.MarketData;

final class RecordState {

    public double getBidPrice() {
        return bidPrice;
    }

    public int getBidSize() {
        return bidSize;
    }

    public int getAskSize() {
        return askSize;
    }

    public int getValidFlag() {
        return validFlag;
    }

    public double getResponseBidPrice() {
        return responseBidPrice;
    }

    public double getResponseAskPrice() {
        return responseAskPrice;
    }

    public int getResponseBidSize() {
        return responseBidSize;
    }

    public int getResponseAskSize() {
        return responseAskSize;
    }

    public int getResponseValid() {
        return responseValid;
    }

    public String getDealerId() {
        return dealerId;
    }

    public void setBidPrice(double bidPrice) {
        this.bidPrice = bidPrice;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_PX);
    }

    public void setBidSize(int bidSize) {
        this.bidSize = bidSize;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_BID_SIZE);
    }

    public void setAskSize(int askSize) {
        this.askSize = askSize;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_ASK_SIZE);
    }

    public void setValidFlag(int validFlag) {
        this.validFlag = validFlag;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_VALID);
    }

    public void setResponseBidPrice(double responseBidPrice) {
        this.responseBidPrice = responseBidPrice;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_BID);
    }

    public void setResponseAskPrice(double responseAskPrice) {
        this.responseAskPrice = responseAskPrice;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_ASK);
    }

    public void setResponseBidSize(int responseBidSize) {
        this.responseBidSize = responseBidSize;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_BID_SIZE);
    }

    public void setResponseAskSize(int responseAskSize) {
        this.responseAskSize = responseAskSize;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_ASK_SIZE);
    }

    public void setResponseValid(int responseValid) {
        this.responseValid = responseValid;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_RESPONSE_VALID);
    }

    public void setDealerIdValue(String dealerId) {
        this.dealerId = dealerId;
        quote.notifyChange(RecordChangeEnum.RFQ_SCAN_DEALER_ID);
    }

    /**
     * Prices and sizes start at their type's maximum and flags at -1, marking them as unset; clear
     * restores the same values.
     */
    private double bidPrice = Double.MAX_VALUE;
    private int bidSize = Integer.MAX_VALUE;
    private int askSize = Integer.MAX_VALUE;
    private int validFlag = -1;

    private double responseBidPrice = Double.MAX_VALUE;
    private double responseAskPrice = Double.MAX_VALUE;
    private int responseBidSize = Integer.MAX_VALUE;
    private int responseAskSize = Integer.MAX_VALUE;
    private int responseValid = -1;
    private String dealerId;

    private final MarketData quote;

    /**
     * The quote receives every change notice sent by the setters.
     */
    public RecordState(MarketData quote) {
        this.quote = quote;
    }

    /**
     * Resets all values except the dealer id.
     */
    public void clear() {
        // Fields are assigned directly, so no change notices are sent; listeners learn of a reset
        // only from a later setter or notifyUpdated call.
        bidPrice = Double.MAX_VALUE;
        bidSize = Integer.MAX_VALUE;
        askSize = Integer.MAX_VALUE;
        validFlag = -1;

        responseBidPrice = Double.MAX_VALUE;
        responseAskPrice = Double.MAX_VALUE;
        responseBidSize = Integer.MAX_VALUE;
        responseAskSize = Integer.MAX_VALUE;
        responseValid = -1;
    }

}
