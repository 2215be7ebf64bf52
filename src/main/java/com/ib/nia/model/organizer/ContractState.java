package com.ib.nia.model.organizer;

import com.ib.jolt.ref.contract.Contract;
import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.contract.OptionContract;
import com.ib.jolt.ref.dividend.DividendEntry;
import com.ib.jolt.ref.dividend.DividendSchedule;
import com.ib.jolt.ref.interest.Currency;
import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.price.Quote;
import com.ib.jolt.ref.time.Expiry;
import com.ib.jolt.ref.time.Point;
import com.ib.nia.model.ModelFactory;
import com.ib.nia.model.PriceModel;
import com.ib.nia.model.data.ModelParams;
import com.ib.nia.model.data.ModelVolatility;
import com.ib.nia.model.data.PricingResult;
import com.ib.nia.model.data.VolatilityInfo;
import com.ib.nia.model.task.PricingTask;
import com.ib.nia.refstore.ContractStore;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

/**
 * The pricing state of one contract: its inputs read from the contract store and the last result.
 * The result is worked out again on update once the inputs have changed, or when forced.
 */
public class ContractState {
    private final Contract contract;
    private final ContractStore store;
    private final ContractSpec spec;
    private final Organizer organizer;
    private final List tasks = new ArrayList();
    private boolean dirty = true;
    private boolean forceUpdate;
    private PricingResult result;

    public ContractState(Contract contract, ContractStore store, ContractGroup group) {
        this.contract = contract;
        this.store = store;
        this.spec = new ContractSpec(contract);
        this.organizer = new Organizer(group);
    }

    public Contract getContract() {
        return contract;
    }

    public ContractSpec getSpec() {
        return spec;
    }

    public Organizer getOrganizer() {
        return organizer;
    }

    public synchronized void addTask(PricingTask task) {
        if (!tasks.contains(task))
            tasks.add(task);
    }

    public synchronized void removeTask(PricingTask task) {
        tasks.remove(task);
    }

    /** Marks the inputs as changed, so the next update works the result out again. */
    public synchronized void refresh() {
        dirty = true;
    }

    public synchronized void setForceUpdate(boolean force) {
        forceUpdate = force;
    }

    public synchronized PricingResult getResult() {
        return result;
    }

    public double getStrike() {
        return contract instanceof OptionContract && ((OptionContract) contract).getStrike() != null
                ? ((OptionContract) contract).getStrike().doubleValue() : Double.NaN;
    }

    public OptionContract.Right getRight() {
        return contract instanceof OptionContract ? ((OptionContract) contract).getRight() : null;
    }

    public Expiry getExpiry() {
        return contract instanceof OptionContract ? ((OptionContract) contract).getExpiry() : null;
    }

    private ContractID underlyingId() {
        Contract base = contract instanceof OptionContract ? ((OptionContract) contract).getBase() : null;
        return base == null ? null : base.getContractID();
    }

    public Currency getCurveKey() {
        return contract.getCurrency();
    }

    public boolean hasUnderlyingPrice() {
        return !Double.isNaN(underlyingPrice());
    }

    /** The given underlying price, else the underlying's quote. */
    private double underlyingPrice() {
        if (spec.getUnderlyingPrice() != null)
            return spec.getUnderlyingPrice().doubleValue();
        ContractID base = underlyingId();
        return base == null ? Double.NaN : quotePrice(store.getQuote(base));
    }

    /** Mid of bid and ask, else last, else close, else the mark price. */
    static double quotePrice(Quote quote) {
        if (quote == null)
            return Double.NaN;
        if (quote.hasBid() && quote.hasAsk() && quote.getBidPrice() > 0 && quote.getAskPrice() > 0)
            return (quote.getBidPrice() + quote.getAskPrice()) / 2.0;
        if (quote.hasLast() && quote.getLastPrice() > 0)
            return quote.getLastPrice();
        if (quote.hasClose() && quote.getClosePrice() > 0)
            return quote.getClosePrice();
        double mark = quote.getMarkPrice();
        return mark > 0 ? mark : Double.NaN;
    }

    private double years() {
        Expiry expiry = getExpiry();
        return expiry == null ? Double.NaN : Expiry.getYearsTillExpiry(new GregorianCalendar(), expiry.cal());
    }

    /** The continuously compounded rate of the currency's curve at the years given. */
    private double rate(double years) {
        double r = rateAt(store.getCurve(getCurveKey()), years);
        return Double.isNaN(r) ? 0.0 : r;
    }

    /**
     * The continuously compounded rate of a curve at the years given: its flat rate when it has
     * one, else its points interpolated linearly (the first point before it, the last one after
     * it); NaN without a curve or points.
     */
    public static double rateAt(InterestCurve curve, double years) {
        if (curve == null)
            return Double.NaN;
        if (!Double.isNaN(curve.getRate()))
            return InterestCurve.toLogRate(curve.getRate());
        double prevT = Double.NaN, prevR = Double.NaN;
        GregorianCalendar today = new GregorianCalendar();
        for (Iterator it = curve.getPoints().iterator(); it.hasNext();) {
            Point p = (Point) it.next();
            if (!(p.getValue() instanceof Number))
                continue;
            double t = Expiry.getYearsTillExpiry(today, p.getExpiry().cal());
            double r = InterestCurve.toLogRate(((Number) p.getValue()).doubleValue());
            if (t >= years) {
                if (Double.isNaN(prevT) || t == prevT)
                    return r;
                return prevR + (r - prevR) * (years - prevT) / (t - prevT);
            }
            prevT = t;
            prevR = r;
        }
        return prevR;
    }

    /** Present value of the underlying's dividends that go ex before expiry. */
    private double dividendPv(double years, double rate) {
        ContractID base = underlyingId();
        DividendSchedule schedule = base == null ? null : store.getDividends(base);
        if (schedule == null)
            return 0.0;
        double pv = 0.0;
        GregorianCalendar today = new GregorianCalendar();
        for (Iterator it = schedule.getEntries().iterator(); it.hasNext();) {
            DividendEntry entry = (DividendEntry) it.next();
            double exT = Expiry.getYearsTillExpiry(today, entry.getExDate().cal());
            if (exT < 0 || exT > years)
                continue;
            Expiry pay = entry.getPayout().getPayDate();
            double payT = pay == null ? exT : Expiry.getYearsTillExpiry(today, pay.cal());
            pv += entry.getPayout().getAmount() * Math.exp(-rate * Math.max(payT, 0));
        }
        return pv;
    }

    /**
     * Sets the model to this contract's strike, right, time, rate and dividends; with market data
     * also to the underlying price and to the volatility implied by the contract's own quote.
     */
    public void setupModel(PriceModel model, boolean marketData) {
        double years = years();
        double rate = rate(years);
        model.setStrike(getStrike());
        if (getRight() != null)
            model.setRight(getRight());
        model.setYears(years);
        model.setRate(rate);
        model.setDividendPv(dividendPv(years, rate));
        if (marketData) {
            model.setUnderlyingPrice(underlyingPrice());
            model.setVolatility(model.impliedVolatility(quotePrice(store.getQuote(contract.getContractID()))));
        }
    }

    /** Works the result out again when the inputs changed or an update is forced. */
    public synchronized void update() {
        if (!dirty && !forceUpdate)
            return;
        dirty = false;
        forceUpdate = false;
        PriceModel model = ModelFactory.getInstance().createModel(contract);
        setupModel(model, true);
        model.setCalcMode(PriceModel.WITH_GREEKS);
        double price = model.getPrice();
        if (Double.isNaN(price)) {
            result = null;
            return;
        }
        long now = System.currentTimeMillis();
        ModelParams params = model.getParams();
        result = new PricingResult(now, price, model.getUnderlyingPrice(), model.getModelId(),
                new VolatilityInfo(model.getVolatility(), ModelVolatility.VolSource.IMPLIED, now), params);
        result.setKey(contract.getContractID());
    }
}
