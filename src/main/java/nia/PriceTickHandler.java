/*
 * Turns market data feed ticks into price, last and bid/ask quotes that are sent through the
 * reference data manager. Each tick's prices are scaled by the contract's market-rule magnifier,
 * or by the reciprocal price factor for inverted contracts, and a missing or unusable field
 * becomes NaN. The owner's subscribed-contract set marks contracts still waiting for their first
 * price. In live mode, the first usable last price sends all three quotes and clears the mark, and
 * later ticks send only the quotes whose fields changed. In replay mode, only marked contracts get
 * a bid/ask quote.
 */
package nia;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.util.LogWriter;

import jclient.Contract2;
import jclient.FeedEvent;
import jclient.FeedEventListener;
import jclient.MarketData;

import jfix.OrderType;

import jmarketrules.MarketRule;

class PriceTickHandler implements FeedEventListener {

    final ReferenceDataManager owner;

    @Override
    public void onTick(FeedEvent evt) {
        boolean replayMode = ReferenceDataManager.replayMode;
        MarketData mdat = (MarketData) evt;

        Contract2 contract = mdat.getContract();
        ContractID id = new ContractID(contract.getConid());
        String symbol = contract.getSymbol();
        long time = ReferenceDataManager.currentTimeOf(owner);

        MarketRule mr = contract.getMarketRule();
        double scale;
        if (!replayMode) {
            // In live mode a contract without a market rule keeps its prices unscaled.
            scale = mr == null ? 1.0 : mr.getPriceMagnifier();
        } else {
            scale = mr.getPriceMagnifier();
        }

        boolean check = OrderType.INVERTED.equals(contract.getOrderType());
        if (!replayMode) {
            // for this order type the scale is the reciprocal of the contract's price factor
            if (check) {
                // This replaces the magnifier rather than multiplying it. For example, a price
                // factor of 100 gives a scale of 0.01, so an ask of 250 becomes 2.5.
                scale = 1. / contract.getPriceFactor();
            }
            // From here on in live mode, check means the tick carries an ask.
            check = mdat.hasAsk();
        }
        double ask = check ? mdat.getAsk() * scale : Double.NaN;
        double bid = (replayMode || mdat.hasBid()) ? mdat.getBid() * scale : Double.NaN;

        double rawLast = mdat.getLast();
        // Last is filtered by the usable-price test rather than by a has-flag as the other fields
        // are, so an unusable raw last becomes NaN before scaling.
        double last = ReferenceDataManager.isUsablePriceFor(owner, rawLast) ? rawLast * scale : Double.NaN;

        double low = (replayMode || mdat.hasLow()) ? mdat.getLow() * scale : Double.NaN;
        double high = (replayMode || mdat.hasHigh()) ? mdat.getHigh() * scale : Double.NaN;

        // Membership in the subscribed set means the contract has not yet had a usable first
        // price.
        boolean awaitingFirst = ReferenceDataManager.getSubscribedContracts(owner).contains(id);

        if (!replayMode) {
            if (awaitingFirst) {
                // A first tick without a usable last is dropped and the contract stays in the set,
                // so a later tick tries again.
                if (!ReferenceDataManager.isUsablePriceFor(owner, last)) {
                    return;
                }
                // Low travels with the price quote and high with the last quote, and any unusable
                // value is sent as NaN.
                ReferenceDataManager.sendPriceQuoteFor(owner, id, symbol, last,
                        ReferenceDataManager.isUsablePriceFor(owner, low) ? low : Double.NaN, time);
                ReferenceDataManager.sendLastQuoteFor(owner, id, symbol, last,
                        ReferenceDataManager.isUsablePriceFor(owner, high) ? high : Double.NaN, time);
                ReferenceDataManager.sendBidAskQuoteFor(owner, id, symbol, last,
                        ReferenceDataManager.isUsablePriceFor(owner, bid) ? bid : Double.NaN,
                        ReferenceDataManager.isUsablePriceFor(owner, ask) ? ask : Double.NaN, time);

                LogWriter.Debug(this, new Object[]{"First price arrives ", id});

                // Removing the contract only after its quotes are sent moves later ticks onto the
                // change-driven path below.
                ReferenceDataManager.getSubscribedContracts(owner).remove(id);
                return;
            }

            if (mdat.isLowChanged()) {
                ReferenceDataManager.sendPriceQuoteFor(owner, id, symbol, last,
                        ReferenceDataManager.isUsablePriceFor(owner, low) ? low : Double.NaN, time);
            }

            if (mdat.isHighChanged()) {
                ReferenceDataManager.sendLastQuoteFor(owner, id, symbol, last,
                        ReferenceDataManager.isUsablePriceFor(owner, high) ? high : Double.NaN, time);
            }

            // An ask price change counts only when the bid change flags are zero, and an ask size
            // change counts only when the ask change flags are zero. A bid price change always
            // counts.
            boolean bidAskChanged = mdat.isBidChanged()
                    || (mdat.getBidChangeFlags() != 0
                            ? mdat.isBidSizeChanged()
                            : (mdat.isAskChanged() || mdat.isBidSizeChanged()))
                    || (mdat.getAskChangeFlags() == 0 && mdat.isAskSizeChanged());
            if (!bidAskChanged) {
                return;
            }
        } else if (!awaitingFirst) {
            return;
        }

        ReferenceDataManager.sendBidAskQuoteFor(owner, id, symbol, last,
                ReferenceDataManager.isUsablePriceFor(owner, bid) ? bid : Double.NaN,
                ReferenceDataManager.isUsablePriceFor(owner, ask) ? ask : Double.NaN, time);
    }

    /** Handles the market data's current values as a tick, so a new subscriber has prices at once. */
    void update(MarketData mdat) {
        onTick(mdat);
    }

    PriceTickHandler(ReferenceDataManager owner, ContractPriceAdapter adapter) {
        this(owner);
    }

    private PriceTickHandler(ReferenceDataManager owner) {
        this.owner = owner;
    }

}
