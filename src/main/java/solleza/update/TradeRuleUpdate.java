package solleza.update;

import jclient.MarketData;

import jutils.StringUtils;

/**
 * Update rule that keeps the open, high, low and close of the last trade price. A rise of the
 * market data's volume is a trade of that size at the last price: it adds to the bar's volume,
 * trade count and traded value.
 */
class TradeRuleUpdate extends UpdateRule
{
    TradeRuleUpdate()
    {
    }

    @Override
    void prepare(FeedMode it)
    {
        MarketData quote = it.getQuote();
        double last = quote.isReady() && StringUtils.isValid(quote.getLastPrice()) ? quote.getLastPrice() : Double.MAX_VALUE;
        it.setOpen(last);
        it.setClose(last);
        it.setHigh(last);
        it.setLow(last);
        it.startTrades(StringUtils.isValid(quote.getVolume()) ? quote.getVolume() : 0);
        this.active = false;
    }

    @Override
    void applyUpdate(FeedMode it)
    {
        MarketData quote = it.getQuote();
        if ((!quote.isRealtime() && !quote.isDelayed()) || !quote.isReady() || !StringUtils.isValid(quote.getLastPrice())) {
            return;
        }
        this.active = true;

        double price = quote.getLastPrice();
        it.setClose(price);
        if (it.getHigh() < price || !StringUtils.isValid(it.getHigh())) {
            it.setHigh(price);
        }
        if (it.getLow() > price || !StringUtils.isValid(it.getLow())) {
            it.setLow(price);
        }
        if (!StringUtils.isValid(it.getOpen())) {
            it.setOpen(price);
        }
        if (StringUtils.isValid(quote.getVolume())) {
            it.addTrade(price, quote.getVolume());
        }
    }
}
