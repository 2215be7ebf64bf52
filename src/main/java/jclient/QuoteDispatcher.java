package jclient;

import jccp.DeepDataMessage;
import jccp.OrderPrice;

/**
 * Hands top of book messages to the market data of their instrument: prices in ticks of its minimum
 * tick (a mode 0 value adds to the price it has), sizes as they come; the instrument's views are told.
 */
public class QuoteDispatcher {

    /** The message goes to the market data of the instrument it carries, on that data's own tick. */
    public void dispatch(DeepDataMessage message) {
        Instrument2 instrument = (Instrument2) message.getData();
        dispatchForInstrument(instrument, message, instrument.getMarketData());
    }

    /** The message goes to the instrument's market data, its prices read on the tick the settings give. */
    public void dispatchForInstrument(Instrument2 instrument, DeepDataMessage message, MarketData tickSettings) {
        MarketData md = instrument.getMarketData();
        double tick = tickSettings.getMinTick() > 0 ? tickSettings.getMinTick() : 0.01;
        if (message.getBidPrice() != null)
            md.setBidPrice(price(message.getBidPrice(), md.getBidPrice(), tick));
        if (message.getAskPrice() != null)
            md.setAskPrice(price(message.getAskPrice(), md.getAskPrice(), tick));
        if (message.getLastPrice() != null)
            md.setLastPrice(price(message.getLastPrice(), md.getLastPrice(), tick));
        if (message.getBidSize() != null)
            md.setBidSize(size(message.getBidSize(), md.getBidSize()));
        if (message.getAskSize() != null)
            md.setAskSize(size(message.getAskSize(), md.getAskSize()));
        if (message.getLastSize() != null)
            md.setLastSize(Integer.valueOf(message.getLastSize().getValue()));
        md.fireUpdate();
    }

    private static double price(OrderPrice value, double current, double tick) {
        double price = value.toScaled(tick);
        return value.getMode() == 0 && current != Double.MAX_VALUE ? current + price : price;
    }

    private static int size(OrderPrice value, int current) {
        return value.getMode() == 0 ? current + value.getValue() : value.getValue();
    }
}
