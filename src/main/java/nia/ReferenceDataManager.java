/*
 * Supplies reference data to a DataDispatcher: contracts, dividend schedules, interest curves,
 * price quotes and rates. It draws on application services such as the contract registry, the
 * contract cache, the dividend and interest rate services and a RateCache. Most
 * ReferenceDataProvider requests register a listener or callback that later converts incoming data
 * and publishes it; the listener classes are ContractUpdateListener, DividendCallback,
 * InterestRateCallback, PriceTickHandler and ContractPriceAdapter. Per-contract state lives in
 * maps keyed by ContractID, and removeContract and unregisterContractListener undo those
 * registrations. The static ...For methods at the end give the listener classes access to the
 * private members, and the static replayMode flag is read by most methods to pick branches.
 */
package nia;

import com.ib.jolt.ref.RateChecks;
import com.ib.jolt.ref.contract.BasketContract;
import com.ib.jolt.ref.contract.CashContract;
import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.FopContract;
import com.ib.jolt.ref.contract.FutureContract;
import com.ib.jolt.ref.contract.IndexContract;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.jolt.ref.contract.StkContract;
import com.ib.jolt.ref.contract.WarCantract;
import com.ib.jolt.ref.dividend.DividendEntry;
import com.ib.jolt.ref.dividend.DividendPayout;
import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.dividend.IndexDividendSchedule;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.price.BidAskQuote;
import com.ib.jolt.ref.price.PriceQuote;
import com.ib.jolt.ref.price.Quote;
import com.ib.jolt.util.LogWriter;
import com.ib.nia.env.DataDispatcher;
import com.ib.nia.env.ReferenceDataProvider;
import com.ib.nia.refstore.Purpose;

import feature.dividends.DividendPayment;
import feature.dividends.DividendPackage;
import feature.dividends.RateEntry;
import feature.dividends.UnderlyingSchedule;
import feature.dividends.ScheduleListener;

import app.portfolio.AppServices;
import ia.dependency.DependencyObserver;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.Collections;
import java.util.EventObject;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.Vector;

import jclient.AppContext;
import jclient.Instrument2;

import jfix.FixContract;
import jfix.OrderType;

import jutils.StringUtils;

import optionmodel.Expiry;
import optionmodel.ManagerContext;
import optionmodel.PlotView;

import trader.common.ContractText;

import obtator.jutils.AppFlags;

import var.RateCache;
import var.RateRefreshListener;

public class ReferenceDataManager implements ReferenceDataProvider {

    //-------------------------------------------------------------------
    private ManagerContext optionParser = new ManagerContext();
    /**
     * Every publish call in this class and its listeners goes through this one dispatcher, which
     * shutdown closes.
     */
    private final DataDispatcher twsDispatcher;
    /**
     * Holds ContractIDs rebuilt from the resolved contract's conid, not the caller's id object.
     * Entries are added by subscribePrice and removed by unsubscribePrice.
     */
    private final Set subscribedContracts = Collections.synchronizedSet(new HashSet());
    private final HashMap contractListeners = new HashMap(); // ContractID --> DependencyObserver

    // For dividend packages
    private final HashMap dividendListeners = new HashMap();
    /**
     * dividendSchedules maps ContractID to the DividendPackage last stored by DividendCallback,
     * and dividendListeners maps it to the DividendChangeListener attached to that package. Both
     * are plain HashMaps that the listener classes change through the static getters.
     */
    private final HashMap dividendSchedules = new HashMap();

    /**
     * Source of precomputed rates for requestRate; contracts with no cached rate subscribe
     * rateRefreshListener here.
     */
    private final RateCache rateCache;
    // Price lisstener for all contracts which have subscribed prices
    private PriceTickHandler priceListener = new PriceTickHandler(this, null);

    /**
     * One adapter is subscribed for every contract; shutdown unsubscribes it once.
     */
    private final RateRefreshListener rateRefreshListener = new ContractPriceAdapter(this);
    /**
     * Static, so the flag is shared by every instance and by the listener classes.
     */
    public static boolean replayMode;

    public RateCache getRateCache() {
        return rateCache;
    }

    //------------------------------------------------------------------
    public ReferenceDataManager() {
        super();
        boolean replay = replayMode;
        twsDispatcher = new DataDispatcher("TWS");
        rateCache = new RateCache();
        if (AppFlags.enabled) {
            replayMode = !replay;
        }
    }

//------------------------------------------------------------------
    // Contract listener to ec
    public void registerContractListener(ContractID id) {
        // Reuses the observer stored for this id, so repeated registration hands the registry the
        // same object each time. addObserver is still called on every registration.
        boolean replay = replayMode;
        DependencyObserver listener = (DependencyObserver) contractListeners.get(id);
        if (!replay) {
            if (listener == null) {
                listener = new ContractUpdateListener(this);
                contractListeners.put(id, listener);
            }
            AppServices.getInstance().getContractRegistry().addObserver(id, listener);
        }
    }

    public void checkInterestRate(Currency currency, Purpose purpose) {
        // Only PRIMARY requests reach the interest rate service; any other purpose is just logged.
        LogWriter.Info(this, new Object[]{"Check Interest Rate", currency, purpose});
        if (Purpose.PRIMARY.equals(purpose)) {
            AppContext.getInstance().getInterestRateService().requestRates(currency.toString(),
                    new InterestRateCallback(this, currency, purpose));
        }
    }

    public void notifyDividendSchedule(ContractID id, List dividends, boolean replace) {
        // Does nothing until a DividendCallback has stored a package for this id. With replace
        // false the payments are kept and only a change event is fired.
        DividendPackage pkg = (DividendPackage) dividendSchedules.get(id);
        if (pkg == null) {
            return;
        }
        if (replace) {
            pkg.setPayments(dividends);
        }
        // The event source is this manager, so the package's DividendChangeListener skips it;
        // other listeners on the package still see it.
        pkg.fireChanged(new EventObject(this));
    }

    public void notifyDividendState(ContractID id, boolean active) {
        DividendPackage pkg = (DividendPackage) dividendSchedules.get(id);
        boolean replay = replayMode;
        if (!replay) {
            if (pkg == null) {
                return;
            }
            pkg.setActive(active);
        }
        pkg.fireChanged(new EventObject(this));
    }

    public void checkDividend(ContractID id, Purpose purpose) {
        // Resolves the contract through lookupContractData, then queries the package keyed by
        // conid, security type and dividend key. The result arrives in a new DividendCallback.
        LogWriter.Debug(this, new Object[]{"Check Dividend", id, purpose});
        Instrument2 ec = lookupContractData(id);
        boolean replay = replayMode;
        if (!replay) {
            if (ec != null) {
                if (Purpose.PRIMARY.equals(purpose)) {
                    AppContext.getInstance().getDividendService().queryDividendPackage(ec.getConid(), ec.getSecType(),
                            ec.getDividendKey(), new DividendCallback(this, ec, id));
                }
            } else {
                StringUtils.logError("ec is null, cannot get dividend");
            }
        }
    }

    /**
     * Outside replay mode, a dirty package is processed before the visibility update and a clean
     * one after it. Visibility is SECONDARY for an active package and PRIMARY for an inactive one.
     */
    private void applyDividend(DividendPackage pkg, Instrument2 ec, ContractID id) {
        boolean replay = replayMode;
        boolean flag = pkg.isDirty();
        if (!replay) {
            if (flag) {
                processDividend(pkg, ec);
            }
            flag = pkg.isActive();
        }
        // Active packages are marked with the secondary purpose, others with the primary one
        if (flag) {
            PlotView.getInstance().getContractVisibility().update(id, Purpose.SECONDARY);
            if (replay) {
                PlotView.getInstance().getContractVisibility().update(id, Purpose.PRIMARY);
            }
        } else {
            PlotView.getInstance().getContractVisibility().update(id, Purpose.PRIMARY);
        }

        if (!pkg.isDirty()) {
            processDividend(pkg, ec);
        }
    }

    private void processDividend(DividendPackage pkg, Instrument2 ec) {
        // Send the dividend schedule for the contract
        sendDividendSchedule(pkg.getSchedule(), ec, Purpose.PRIMARY);
        UnderlyingSchedule uschedule = pkg.getOrCreateSchedule();
        if (uschedule != null) {
            sendDividendSchedule(uschedule, ec, Purpose.SECONDARY);
        }
    }

    private void sendDividendSchedule(UnderlyingSchedule schedule, Instrument2 ec, Purpose purpose) {
        boolean replay = replayMode;
        // The schedule is keyed by a ContractID built from the contract's conid. Index contracts
        // get an IndexDividendSchedule and all others a plain DividendSchedule.
        ContractID id = new ContractID(ec.getConid());
        DividendSchedule ds;
        if (OrderType.INDEX.equals(ec.getSecType())) {
            ds = new IndexDividendSchedule(id);
            if (replay) {
                ds = new DividendSchedule(id);
            }
        } else {
            ds = new DividendSchedule(id);
        }

        LogWriter.Debug(this, new Object[]{"receive dividend", id, schedule.getSummary()});

        // Each payment becomes an entry keyed by its ex-dividend date, with a payout of amount and
        // pay date. A missing pay date gives a payout with a null expiry.
        Iterator it = schedule.getPayments().iterator();
        while (it.hasNext()) {
            DividendPayment payment = (DividendPayment) it.next();
            Expiry date = payment.getPayDate();
            Expiry exdate = payment.getDividendExpiry();
            if (replay) {
                return;
            }
            try {
            com.ib.jolt.ref.time.Expiry expiry = (date == null ? null : new com.ib.jolt.ref.time.Expiry(date.getValue()));
            DividendPayout payout = new DividendPayout(payment.getAmount(), expiry);
            DividendEntry entry = new DividendEntry(new com.ib.jolt.ref.time.Expiry(exdate.getValue()), payout);
            ds.addEntry(entry);
            LogWriter.Debug(this, new Object[]{entry});
            } catch (ParseException pe) {
                // A payment with an unparsable date is logged and skipped; the remaining payments
                // are still added.
                StringUtils.logError("ResourceManager:" + id + " dividend date error. " + exdate.getValue());
            }
        }
        // Published even when payments were skipped; an empty payment list publishes an empty
        // schedule.
        twsDispatcher.publishDividends(ds, purpose);
    }

    public void subscribePrice(ContractID id, Purpose purpose) {
        // Looks in the registry first and falls back to the contract cache by conid. Without a
        // contract, an error is logged and nothing is subscribed.
        boolean replay = replayMode;
        Instrument2 ec = (Instrument2) AppServices.getInstance().getContractRegistry().lookup(id);
        if (!replay) {
            if (ec == null) {
                ec = AppContext.getInstance().getContractCache().findByConid(id.getConid());
            }
        }
        if (!replay) {
            if (ec == null) {
                StringUtils.logError("ec is null, cannot subscribe price");
                return;
            }
            subscribedContracts.add(new ContractID(ec.getConid()));
            LogWriter.Debug(this, new Object[]{"Subscribe price" + id});
        }
        // The listener is attached first, then fed the current market data at once, so a quote is
        // published without waiting for the next tick.
        ec.getMarketData().addListener(priceListener, 4);
        priceListener.update(ec.getMarketData());
    }

    public void unsubscribePrice(ContractID id, Purpose purpose) {
        // Mirrors subscribePrice; a contract found in neither registry nor cache is silently
        // ignored.
        boolean replay = replayMode;
        Instrument2 ec = (Instrument2) AppServices.getInstance().getContractRegistry().lookup(id);
        if (!replay) {
            if (ec == null) {
                ec = AppContext.getInstance().getContractCache().findByConid(id.getConid());
            }
        }
        if (!replay) {
            if (ec == null) {
                return;
            }
            subscribedContracts.remove(new ContractID(ec.getConid()));
        }
        ec.getMarketData().removeListener(priceListener);
        LogWriter.Debug(this, new Object[]{"Unsubscribe price" + id});
    }

    public void removeContract(ContractID id) {
        // Drops the contract's dividend package and listener, detaching the listener from the
        // package. It then removes the contract observer from the registry.
        boolean replay = replayMode;
        ScheduleListener sl = (ScheduleListener) dividendListeners.remove(id);
        DependencyObserver dl = null;
        DividendPackage pkg = (DividendPackage) dividendSchedules.remove(id);
        if (!replay) {
            if (pkg != null) {
                if (sl != null) {
                    pkg.removeListener(sl);
                }
            }
            dl = (DependencyObserver) contractListeners.remove(id);
        } else {
            // In replay mode the removed package takes the observer's place
            Object removed = pkg;
            dl = (DependencyObserver) removed;
        }
        if (dl != null) {
            AppServices.getInstance().getContractRegistry().removeObserver(id, dl);
        }
    }

    //------------------------------------------------------------------
    private Contract buildContract(Instrument2 ec) {
        // Builds the underlying first by recursion, which stops at a null underlying or one that
        // is the contract itself. A derivative therefore gets its base built before its own
        // contract. Returns null for an unmatched security type, for a derivative whose base could
        // not be built, or on an unparsable expiry.
        Contract base = null;
        boolean replay = replayMode;
        Instrument2 baseContractData = ec.getUnderlying();
        if (!replay) {
            if (baseContractData != null) {
                baseContractData = ec.getUnderlying();
                if (baseContractData != ec) {
                    base = buildContract(ec.getUnderlying());
                }
            }
        } else if (baseContractData != ec) {
            base = buildContract(ec.getUnderlying());
        }

        Contract spec = null;
        ContractID specID = new ContractID(ec.getConid());
        String specSymbol = ec.getSymbol();
        OrderType secType = ec.getSecType();
        Currency specCcy = new Currency(ec.getCurrency());
        // In replay mode the type checks collapse into a single cash check against the stock type
        if (!replay && OrderType.STOCK == secType) {
            // A stock whose type name is "BASKET" becomes a basket contract with no legs; any
            // other stock becomes a StkContract.
            if ("BASKET".equals(ec.getTypeName())) {
                spec = new BasketContract(specID, specSymbol, specCcy, null, (BasketContract.SecLeg[]) null);
            } else {
                spec = new StkContract(specID, specSymbol, specCcy);
            }
        } else if (!replay && OrderType.BASKET == secType) {
            spec = new BasketContract(specID, specSymbol, specCcy, null, (BasketContract.SecLeg[]) null);
        } else if (!replay && OrderType.INDEX == secType) {
            spec = new IndexContract(specID, specSymbol, specCcy);
        } else if ((replay ? OrderType.STOCK : OrderType.CASH) == secType) {
            spec = new CashContract(specID, specSymbol, specCcy);
        } else if (ec.isDerivative() && base != null) {
            com.ib.jolt.ref.time.Expiry expiry = null;
            try {
                expiry = new com.ib.jolt.ref.time.Expiry(ec.getExpiry());
            } catch (ParseException pe) {
                StringUtils.logError("ResouceManager:" + specID + "Expiry error. " + ec.getExpiry());
                return null;
            }
            // Futures also receive the strike, alongside the base and expiry.
            BigDecimal strike = new BigDecimal(ec.getStrike());
            if (OrderType.FUTURE == secType) {
                spec = new FutureContract(specID, specSymbol, specCcy, base, strike, expiry);
            } else if (ec.isOption()) {
                // The multiplier comes from ContractText and requires the contract data to also be
                // a FixContract.
                BigDecimal multiplier = new BigDecimal(ContractText.getMultiplier((FixContract) ec));
                OptionContract.Right right = null;
                // Only right '1' maps to CALL; any other right character, for example '2', maps to
                // PUT.
                if ('1' == ec.getRight()) {
                    right = OptionContract.Right.CALL;
                    if (replay) {
                        right = OptionContract.Right.PUT;
                    }
                } else {
                    right = OptionContract.Right.PUT;
                }
                // Exercise style 1 is AMERICAN and every other value is EUROPEAN.
                OptionContract.ExStyle exercise = (ec.getExerciseStyle() == 1 ? OptionContract.ExStyle.AMERICAN : OptionContract.ExStyle.EUROPEAN);
                if (!replay && OrderType.OPTION == secType) {
                    spec = new OptionContract(specID, specSymbol, specCcy, base, strike, expiry, multiplier, right, exercise);
                } else if (!replay && OrderType.WARRANT == secType) {
                    spec = new WarCantract(specID, specSymbol, specCcy, base, strike, expiry, multiplier, right, exercise);
                } else if ((replay ? OrderType.OPTION : OrderType.FUTURE_OPTION) == secType) {
                    // The base is cast to FutureContract, so a future option needs a future
                    // underlying.
                    spec = new FopContract(specID, specSymbol, specCcy, (FutureContract) base, strike, expiry, multiplier, right, exercise);
                }
            }
        }
        return spec;
    }

    //------------------------------------------------------------------
    protected InterestCurve parseInterestRates(Currency ccy, String xmlData) {
        // Returns null for a null currency, for fewer than five parsed entries, or on any
        // exception, in which case the partial curve is discarded. The parser instance is shared
        // across calls and keeps its entries between them.
        boolean replay = replayMode;
        if (ccy == null) {
            return null;
        }
        try {
            optionParser.parse(xmlData);
            Vector rates = optionParser.getEntries();
            if (rates.size() < 5) {
                return null;
            }
            InterestCurve curve = new InterestCurve(ccy);
            Iterator it = rates.iterator();
            while (it.hasNext()) {
                RateEntry entry = (RateEntry) it.next();
                if (!replay) {
                    // Dates are cut to their first eight characters in place; a twelve-character
                    // date keeps characters one to eight, and shorter dates stay as they are.
                    if (entry.date.length() > 8) {
                        entry.date = entry.date.substring(0, 8);
                    }
                } else {
                    entry.date = entry.date.substring(0, 8);
                }
                curve.addRate(new com.ib.jolt.ref.time.Expiry(entry.date), new Double(entry.rate));
                if (replay) {
                    break;
                }
            }
            return curve;
        } catch (Exception e) {
            StringUtils.logException("ResourceManager parseXMLIR", e);
            return null;
        }
    }

    //------------------------------------------------------------------
    private long currentTime() {
        // Wall-clock milliseconds, reached by the listener classes through currentTimeOf.
        return System.currentTimeMillis();
    }

    private boolean isUsablePrice(double price) {
        boolean replay = replayMode;
        if (!replay) {
            // Outside replay mode, Double.MAX_VALUE, negatives, NaN and infinities are rejected.
            // Zero passes, so 0.0 is usable and -0.01 is not.
            if (price == Double.MAX_VALUE) {
                return false;
            }

            if (price < 0) {
                return false;
            }

            if (Double.isNaN(price)) {
                return false;
            }

            if (Double.isInfinite(price)) {
                return false;
            }

            return true;
        } else {
            return price != Double.MAX_VALUE;
        }
    }

    private void sendPriceQuote(ContractID specID, String source, double basePrice,
            double mark, long timestamp) {
        Quote quote = null;
        // The source string becomes the quote's Purpose. The mark is narrowed to float, and
        // basePrice is stored as the mark price.
        Purpose purpose = new Purpose(source);
        PriceQuote pquote = new PriceQuote(specID, (float) mark, 8);
        pquote.setMarkPrice(basePrice);
        quote = pquote;
        twsDispatcher.publishQuote(quote, purpose);
    }

    private void sendBidAskQuote(ContractID specID, String source, double basePrice,
            double bid, double ask, long timestamp) {
        Quote quote = null;
        boolean replay = replayMode;
        if (!replay) {
            // With both sides usable, a bid/ask quote is built. With one side usable, a
            // single-price quote is built, typed 1 for bid or 2 for ask. Example: bid 10.5 and ask
            // NaN give a bid-only quote, and neither side usable publishes nothing.
            if (isUsablePrice(bid) && isUsablePrice(ask)) {
                // Both usable, build a bidask quote
                BidAskQuote baquote = new BidAskQuote(specID, (float) bid, (float) ask);
                baquote.setMarkPrice(basePrice);
                quote = baquote;
            } else if (isUsablePrice(bid)) {
                // Use bid only
                PriceQuote pquote = new PriceQuote(specID, (float) bid, 1);
                pquote.setMarkPrice(basePrice);
                quote = pquote;
            } else if (isUsablePrice(ask)) {
                // use ask only
                PriceQuote pquote = new PriceQuote(specID, (float) ask, 2);
                pquote.setMarkPrice(basePrice);
                quote = pquote;
            }
        } else if (isUsablePrice(bid)) {
            // In replay mode a usable bid sends the ask only
            PriceQuote pquote = new PriceQuote(specID, (float) ask, 2);
            pquote.setMarkPrice(basePrice);
            quote = pquote;
        }
        if (quote != null) {
            twsDispatcher.publishQuote(quote, new Purpose(source));
        }
    }

    private void sendLastQuote(ContractID specID, String source, double basePrice,
            double lastPrice, long timestamp) {
        // The last price is published without the usability check applied to bid and ask.
        PriceQuote quote = new PriceQuote(specID, (float) lastPrice, 4);
        quote.setMarkPrice(basePrice);
        twsDispatcher.publishQuote(quote, new Purpose(source));
    }

    private Instrument2 lookupContractData(ContractID id) {
        // Registry first, then the contract cache by conid; may return null.
        Instrument2 ec = (Instrument2) AppServices.getInstance().getContractRegistry().lookup(id);
        boolean replay = replayMode;
        if (!replay) {
            if (ec == null) {
                ec = AppContext.getInstance().getContractCache().findByConid(id.getConid());
            }
        }
        return ec;
    }

    //------------------------------------------------------------------
    public void unregisterContractListener(ContractID id) {
        // Drops the stored observer, so a later registerContractListener creates a new one.
        DependencyObserver cl = (DependencyObserver) contractListeners.remove(id);
        if (cl != null) {
            AppServices.getInstance().getContractRegistry().detachObserver(cl);
        }
    }

    //------------------------------------------------------------------
    public void requestRate(ContractID contract) {
        // Check the rate cache for a precomputed/current rate
        boolean iter = replayMode;
        // Outside replay mode, a cached rate is sent at once, subject to RateChecks. A missing
        // rate subscribes the shared adapter, which delivers it once the cache refreshes.
        Double rate = rateCache.getRate(contract);
        if (!iter) {
            if (rate == null) {
                rateCache.subscribe(contract, rateRefreshListener);
            } else {
                sendRate(contract, rate.doubleValue());
            }
        }
        if (!iter) {
            return;
        }
        rateCache.subscribe(contract, rateRefreshListener);
    }

    public void shutdown() {
        // Closes the dispatcher, then detaches the shared adapter before disposing of the cache.
        twsDispatcher.close();
        rateCache.unsubscribe(rateRefreshListener);
        rateCache.dispose();
    }

    private void sendRate(ContractID contract, double rate) {
        // Rates rejected by RateChecks are dropped silently.
        if (RateChecks.isValid(rate)) {
            twsDispatcher.publishRate(contract, rate);
        }
    }

    //------------------------------------------------------------------
    // Package access for the listener classes of this package

    static void sendRateFor(ReferenceDataManager owner, ContractID contract, double rate) {
        // These static helpers give the listener classes of this package access to the private
        // members of an owner instance.
        owner.sendRate(contract, rate);
    }

    static Contract buildContractFor(ReferenceDataManager owner, Instrument2 ec) {
        return owner.buildContract(ec);
    }

    static DataDispatcher getTwsDispatcher(ReferenceDataManager owner) {
        return owner.twsDispatcher;
    }

    static void processDividendFor(ReferenceDataManager owner, DividendPackage pkg, Instrument2 ec, ContractID id) {
        owner.applyDividend(pkg, ec, id);
    }

    static void sendScheduleFor(ReferenceDataManager owner, UnderlyingSchedule schedule, Instrument2 ec, Purpose purpose) {
        owner.sendDividendSchedule(schedule, ec, purpose);
    }

    static HashMap getDividendListeners(ReferenceDataManager owner) {
        // Returns the live map, not a copy, so callers' puts change this manager's state directly.
        return owner.dividendListeners;
    }

    static HashMap getDividendSchedules(ReferenceDataManager owner) {
        return owner.dividendSchedules;
    }

    static long currentTimeOf(ReferenceDataManager owner) {
        return owner.currentTime();
    }

    static boolean isUsablePriceFor(ReferenceDataManager owner, double price) {
        return owner.isUsablePrice(price);
    }

    static Set getSubscribedContracts(ReferenceDataManager owner) {
        // The live synchronized set; iterating it needs a manual lock on the set, as
        // Collections.synchronizedSet requires.
        return owner.subscribedContracts;
    }

    static void sendPriceQuoteFor(ReferenceDataManager owner, ContractID specID, String source, double basePrice,
            double mark, long timestamp) {
        owner.sendPriceQuote(specID, source, basePrice, mark, timestamp);
    }

    static void sendLastQuoteFor(ReferenceDataManager owner, ContractID specID, String source, double basePrice,
            double lastPrice, long timestamp) {
        owner.sendLastQuote(specID, source, basePrice, lastPrice, timestamp);
    }

    static void sendBidAskQuoteFor(ReferenceDataManager owner, ContractID specID, String source, double basePrice,
            double bid, double ask, long timestamp) {
        owner.sendBidAskQuote(specID, source, basePrice, bid, ask, timestamp);
    }

}
