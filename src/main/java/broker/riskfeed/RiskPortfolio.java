/*
 * Keeps one portfolio's risk positions, indexed by contract ID and grouped into per-category
 * portfolios, together with cash balances and exchange rates for each currency, and records which
 * extended attributes changed so that copyAndDetach can hand out a snapshot and reset the change
 * set. addPosition registers the settlement and foreign currencies of a position and its
 * underlying chain. Registering a currency that is not the base currency goes through requestRate,
 * which seeds a rate from the parent or the static CurrencyRates table and asks the quote service
 * for a live FX rate. Rates reach positions and child portfolios through propagateExchangeRate.
 * setBaseCurrency rebases every known rate, closes FX positions and cascades to child and sub
 * portfolios. The static accessors at the end give other code in the package access to private
 * state.
 */
package broker.riskfeed;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.jolt.ref.interest.Currency;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import jclient.AppContext;
import jclient.DefaultHandler2;
import jclient.EventListener;
import jclient.Instrument2;
import jclient.ResizablePopup;

import jfix.CurrencyRates;

import jutils.StringUtils;

import riskfeed.api.AccountITF;
import riskfeed.api.ContractParameterDescriptors;
import riskfeed.api.EADSeqSet;
import riskfeed.api.ExtendedAttributeDescriptor;
import riskfeed.api.ProductPortfolioDescriptors;
import riskfeed.api.ProductPortfolioITF;
import riskfeed.api.RiskPortfolioDescriptors;
import riskfeed.api.RiskPortfolioITF;
import riskfeed.api.RiskPositionDescriptors;
import riskfeed.refimpl.ExtAttrSeqMapImplBase;

/**
 * Extended attributes are stored by descriptor in the base class; every setter here also adds the
 * descriptor to changedEads so the next snapshot carries it.
 */
public class RiskPortfolio extends ExtAttrSeqMapImplBase implements RiskPortfolioITF
{
    /**
     * Descriptor set for the snapshot built by copyAndDetach.
     */
    public static final EADSeqSet defaultEads = new EADSeqSet(RiskPortfolioDescriptors.DEFAULT_RISK_PF_EAD);
    /**
     * Descriptor set handed to every CategoryPortfolio created by getOrCreateProductPortfolio.
     */
    public static final EADSeqSet productPortfolioEads = new EADSeqSet(ProductPortfolioDescriptors.DEFAULT_RISK_PF_EAD);
    /**
     * Conversion rate written to positions in the base currency and to FX positions.
     */
    public static final Double ONE = new Double(1);
    /**
     * Pseudo-currency key: setCashMap skips it when summing and then stores the base-currency
     * total under it, and isBaseCurrency treats it as the base.
     */
    public static final Currency BASE_CCY = new Currency("BASE");
    /**
     * Starting base currency of a root portfolio; a child instead copies its parent's base.
     */
    private static final Currency DEFAULT_CCY = Currency.DEFAULT;
    private String portfolioName;
    private final AccountITF parentAccount;
    /**
     * Not final because copyAndDetach points the snapshot at this same map instead of copying it.
     */
    private Map positionsByConid = new ConcurrentHashMap();
    /**
     * Descriptors changed since the last copyAndDetach, which clears it; toString and getEadSet
     * list only these.
     */
    private Set changedEads = new HashSet();
    /**
     * Currency to Double cash amount; a missing key reads as 0.0 through getCash.
     */
    private ConcurrentHashMap cashByCurrency = new ConcurrentHashMap();
    /**
     * Currency to the rate that multiplies an amount in that currency to give the base amount; the
     * base currency maps to 1.0.
     */
    private ConcurrentHashMap exchRateByCurrency = new ConcurrentHashMap();
    /**
     * Only stored here and copied into snapshots.
     */
    private boolean limited;
    private Currency baseCurrency;
    /**
     * Turned true by any non-null setBaseCurrency call, even one that leaves the base unchanged.
     */
    private boolean baseCurrencySet;
    /**
     * Null until setSettleCurrency; onFxRateChange uses it to pick which task to submit.
     */
    private Currency settleCurrency;
    /**
     * Its Instrument2 values get eventListener attached or detached and quoteSubscriber removed on
     * close.
     */
    private final ConcurrentHashMap linkedRisks;
    /**
     * Currency to the set of non-FX positions priced in it; registerCurrency creates an empty set
     * even for FX positions.
     */
    private final ConcurrentHashMap positionsByCurrency;
    /**
     * Currency to FX position; setCashAmount resizes these, and setBaseCurrency and close zero and
     * close them.
     */
    private final ConcurrentHashMap fxPositions;
    /**
     * Currencies whose live rate has already been requested, so each is asked for once until
     * setBaseCurrency clears the set.
     */
    private final Set pendingCurrencies;
    /**
     * Null for a root portfolio; when set, rate lookups are answered by the parent and requestRate
     * does nothing.
     */
    private final RiskPortfolio parent;
    /**
     * Positions whose conversion rate changed; copyAndDetach moves them into the caller's list.
     */
    private final Set updatedPositions;
    /**
     * ProductCategory to CategoryPortfolio, created lazily.
     */
    private final Map productPortfolios;
    /**
     * Risk key to risk value for each position, its underlying chain and the linked risk; written
     * only by addPosition.
     */
    private final Map positionByKey;
    /**
     * Portfolios built with this one as parent; they receive rate propagation and base changes,
     * and close removes them.
     */
    private final List childPortfolios;
    /**
     * Portfolios added by addSubPortfolio; they receive FX changes and base changes and are
     * searched by getRiskPosition, but get no rate propagation.
     */
    private final List subPortfolios;
    private final DefaultHandler2 quoteSubscriber;
    private boolean closed;
    /**
     * The same instance is added and removed, so removeListener finds what attachListeners added.
     */
    private final EventListener eventListener;
    
    public boolean hasParent() {
        return this.parent != null;
    }
    
    public boolean isLimited() {
        return this.limited;
    }
    
    public void setLimited(final boolean limited) {
        this.limited = limited;
    }
    
    public Currency getBaseCurrency() {
        return this.baseCurrency;
    }
    
    public String getPortfolioName() {
        return this.portfolioName;
    }
    
    /**
     * Returns a new list, so later category additions do not show in it.
     */
    public List getAllProductPortfolios() {
        return new ArrayList(this.productPortfolios.values());
    }
    
    public ProductPortfolioITF getProductPortfolio(final ProductPortfolioITF.ProductCategory productCategory) {
        return (ProductPortfolioITF)this.productPortfolios.get(productCategory);
    }
    
    /**
     * Looks only in this portfolio; getRiskPosition also searches sub portfolios.
     */
    public RiskPosition2 getPosition(final ContractID contractID) {
        return (RiskPosition2)this.positionsByConid.get(contractID);
    }
    
    public AccountITF getParentAccount() {
        return this.parentAccount;
    }
    
    /**
     * Root constructor: the base starts as DEFAULT_CCY with a rate of 1.0, and both the base and
     * the rate attributes are marked changed so the first snapshot carries them.
     */
    public RiskPortfolio(final EADSeqSet set, final String portfolioName, final AccountITF parentAccount) {
        super(set);
        this.positionsByConid = new ConcurrentHashMap();
        this.changedEads = new HashSet();
        this.cashByCurrency = new ConcurrentHashMap();
        this.exchRateByCurrency = new ConcurrentHashMap();
        this.limited = false;
        this.baseCurrency = RiskPortfolio.DEFAULT_CCY;
        this.baseCurrencySet = false;
        this.settleCurrency = null;
        this.linkedRisks = new ConcurrentHashMap();
        this.positionsByCurrency = new ConcurrentHashMap();
        this.fxPositions = new ConcurrentHashMap();
        this.pendingCurrencies = Collections.synchronizedSet(new HashSet());
        this.updatedPositions = new HashSet();
        this.productPortfolios = new HashMap();
        this.positionByKey = new HashMap();
        this.childPortfolios = new ArrayList();
        this.subPortfolios = new ArrayList();
        this.quoteSubscriber = new DefaultHandler2();
        this.closed = false;
        this.eventListener = new PortfolioEventHandler(this);
        // The cash and rate maps are registered as attributes before any cash or rate is stored.
        this.setExtAttrByEAD(RiskPortfolioDescriptors.PORTFOLIO_CASH_BY_CASHCODE, this.cashByCurrency);
        this.setExtAttrByEAD(RiskPortfolioDescriptors.EXCHRATE_BY_CASHCODE, this.exchRateByCurrency);
        this.portfolioName = portfolioName;
        this.parentAccount = parentAccount;
        this.parent = null;
        this.setExtAttrByEAD(RiskPortfolioDescriptors.BASE_CURRENCY, this.baseCurrency);
        this.changedEads.add(RiskPortfolioDescriptors.BASE_CURRENCY);
        this.exchRateByCurrency.put(this.baseCurrency, 1.0);
        this.changedEads.add(RiskPortfolioDescriptors.EXCHRATE_BY_CASHCODE);
    }
    
    /**
     * Child constructor: parent must be non-null, since its child list is written; the child joins
     * that list and takes the parent's current base currency.
     */
    public RiskPortfolio(final RiskPortfolio parent, final EADSeqSet set, final String portfolioName, final AccountITF parentAccount) {
        super(set);
        this.positionsByConid = new ConcurrentHashMap();
        this.changedEads = new HashSet();
        this.cashByCurrency = new ConcurrentHashMap();
        this.exchRateByCurrency = new ConcurrentHashMap();
        this.limited = false;
        this.baseCurrency = RiskPortfolio.DEFAULT_CCY;
        this.baseCurrencySet = false;
        this.settleCurrency = null;
        this.linkedRisks = new ConcurrentHashMap();
        this.positionsByCurrency = new ConcurrentHashMap();
        this.fxPositions = new ConcurrentHashMap();
        this.pendingCurrencies = Collections.synchronizedSet(new HashSet());
        this.updatedPositions = new HashSet();
        this.productPortfolios = new HashMap();
        this.positionByKey = new HashMap();
        this.childPortfolios = new ArrayList();
        this.subPortfolios = new ArrayList();
        this.quoteSubscriber = new DefaultHandler2();
        this.closed = false;
        this.eventListener = new PortfolioEventHandler(this);
        this.setExtAttrByEAD(RiskPortfolioDescriptors.PORTFOLIO_CASH_BY_CASHCODE, this.cashByCurrency);
        this.setExtAttrByEAD(RiskPortfolioDescriptors.EXCHRATE_BY_CASHCODE, this.exchRateByCurrency);
        this.portfolioName = portfolioName;
        this.parentAccount = parentAccount;
        this.parent = parent;
        // Once listed, the child receives every rate the parent propagates and every base change
        // the parent makes.
        parent.childPortfolios.add(this);
        this.baseCurrency = parent.getBaseCurrency();
        this.setExtAttrByEAD(RiskPortfolioDescriptors.BASE_CURRENCY, this.baseCurrency);
        this.changedEads.add(RiskPortfolioDescriptors.BASE_CURRENCY);
        this.exchRateByCurrency.put(this.baseCurrency, 1.0);
        this.changedEads.add(RiskPortfolioDescriptors.EXCHRATE_BY_CASHCODE);
    }
    
    /**
     * FX positions are kept only when they settle in the base currency and are not excluded; their
     * size is then set from the cash held in the foreign currency. Every kept position is filed
     * under its category, indexed by contract ID and key, and has the currencies of itself, each
     * underlying and the final linked risk registered.
     */
    public void addPosition(final RiskPosition2 riskPosition2) {
        if (riskPosition2.isFxPosition()) {
            if (!((Currency)riskPosition2.getContractRisk().getContractParameter().getExtendedAttribute(ContractParameterDescriptors.SETTLEMENT_CURRENCY)).equals(this.baseCurrency)) {
                return;
            }
            if (riskPosition2.isExcluded()) {
                return;
            }
            final Currency foreignCurrency = (Currency)riskPosition2.getContractRisk().getContractParameter().getExtendedAttribute(ContractParameterDescriptors.FOREIGN_CURRENCY);
            // Example: with 5000 held in the foreign currency, the FX position size becomes 5000.
            riskPosition2.setPositionSize(new BigDecimal(this.getCash(foreignCurrency)));
        }
        // A second position with the same contract ID replaces the first in positionsByConid.
        this.addToProductPortfolio(riskPosition2);
        ContractRisk contractRisk = (ContractRisk)riskPosition2.getContractRisk();
        final ContractParameter contractParameter = contractRisk.getContractParameter();
        this.positionsByConid.put(contractParameter.getConid(), riskPosition2);
        this.positionByKey.put(riskPosition2.getRiskKey(), riskPosition2.getRiskValue());
        this.registerCurrencies(riskPosition2, contractParameter);
        // walk the chain of underlying risks, then the risk linked to the last one
        ContractRisk lastRisk = contractRisk;
        while ((contractRisk = contractRisk.getUnderlyingRisk()) != null) {
            lastRisk = contractRisk;
            this.registerCurrencies(riskPosition2, contractRisk.getContractParameter());
            this.positionByKey.put(contractRisk.getRiskKey(), contractRisk.getRiskValue());
        }
        // Only the linked risk of the deepest underlying is registered; links on intermediate
        // risks are not followed.
        final ContractRisk linkedRisk = lastRisk.getLinkedRisk();
        if (linkedRisk != null) {
            this.registerCurrencies(riskPosition2, linkedRisk.getContractParameter());
            this.positionByKey.put(linkedRisk.getRiskKey(), linkedRisk.getRiskValue());
        }
    }
    
    /**
     * No parent link is set; the sub portfolio gets FX changes and base changes from this one, and
     * getRiskPosition searches it.
     */
    public void addSubPortfolio(final RiskPortfolio riskPortfolio) {
        this.subPortfolios.add(riskPortfolio);
    }
    
    public void removeSubPortfolio(final RiskPortfolio riskPortfolio) {
        this.subPortfolios.remove(riskPortfolio);
    }
    
    /**
     * Counts entries by contract ID in this portfolio only; FX positions rejected by addPosition
     * and positions of sub portfolios are not counted.
     */
    public int positionCount() {
        return this.positionsByConid.size();
    }
    
    public List getPositions() {
        return new ArrayList(this.positionsByConid.values());
    }
    
    public void setPortfolioName(final String portfolioName) {
        this.portfolioName = portfolioName;
    }
    
    /**
     * Marking the descriptor changed makes the next snapshot include the list.
     */
    public void setAppliedExpirySlicer(final List list) {
        this.setExtAttrByEAD(RiskPortfolioDescriptors.APPLIED_EXPIRY_SLICER, list);
        this.changedEads.add(RiskPortfolioDescriptors.APPLIED_EXPIRY_SLICER);
    }
    
    public void setPortfolioSize(final Integer size) {
        this.setExtAttrByEAD(RiskPortfolioDescriptors.PORTFOLIO_SIZE, size);
        this.changedEads.add(RiskPortfolioDescriptors.PORTFOLIO_SIZE);
    }
    
    /**
     * Absent and zero cash both give 0.0; hasCash tells them apart.
     */
    public double getCash(final Currency currency) {
        final Double value = (Double)this.cashByCurrency.get(currency);
        final Double d = value;
        if (value == null) {
            return 0.0;
        }
        return d;
    }
    
    /**
     * Returns a copy, so callers cannot change the balances through it.
     */
    public Map getCashByCurrency() {
        return new HashMap(this.cashByCurrency);
    }
    
    /**
     * A child delegates up the chain to the root, so every portfolio in a tree reads the root's
     * rates; NaN means no rate is known. Example: a root holding EUR at 1.1 makes every child
     * return 1.1 for EUR.
     */
    public double getExchangeRate(final Currency currency) {
        if (this.hasParent()) {
            return this.parent.getExchangeRate(currency);
        }
        final Double value = (Double)this.exchRateByCurrency.get(currency);
        final Double d = value;
        if (value == null) {
            return Double.NaN;
        }
        return d;
    }
    
    /**
     * Stores a copy of the given map as the cash attribute and adds a base-currency total to it;
     * cashByCurrency is not changed. Example: EUR 100 at 1.1 plus JPY 1000 at 0.007 gives 110 + 7
     * = 117. Any currency without a rate adds NaN and turns the total into NaN; a BASE entry in
     * the input is skipped and then replaced.
     */
    public void setCashMap(final Map cash) {
        final Map map = new HashMap(cash);
        this.setExtAttrByEAD(RiskPortfolioDescriptors.PORTFOLIO_CASH_BY_CASHCODE, map);
        this.changedEads.add(RiskPortfolioDescriptors.PORTFOLIO_CASH_BY_CASHCODE);
        double total = 0.0;
        for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
            if (RiskPortfolio.BASE_CCY.equals(entry.getKey())) {
                continue;
            }
            total += this.getExchangeRate((Currency)entry.getKey()) * (Double)entry.getValue();
        }
        // the BASE entry holds the total converted into the base currency
        map.put(RiskPortfolio.BASE_CCY, total);
    }
    
    /**
     * With no settle currency, or one equal to the base, CearingCashRateUpdateTask is submitted;
     * otherwise CurrencyChangeTask, which does not get the previous rate. Sub portfolios then get
     * the same call recursively; child portfolios do not.
     */
    public void onFxRateChange(final Currency currency, final double rate, final double previousRate) {
        if (this.settleCurrency == null || this.settleCurrency.equals(this.baseCurrency)) {
            RiskContext.getInstance().submit(new CearingCashRateUpdateTask(this, currency, rate, previousRate));
        }
        else {
            RiskContext.getInstance().submit(new CurrencyChangeTask(this, currency, rate));
        }
        final List subPortfolios = this.subPortfolios;
        if (subPortfolios.size() <= 0) {
            return;
        }
        final Iterator<RiskPortfolio> iterator = subPortfolios.iterator();
        while (iterator.hasNext()) {
            iterator.next().onFxRateChange(currency, rate, previousRate);
        }
    }
    
    /**
     * Goes through setCashAmount, so a new currency is marked changed and its rate requested even
     * at 0.
     */
    public void initCash(final Currency currency) {
        if (!this.cashByCurrency.containsKey(currency)) {
            this.setCashAmount(currency, 0.0);
        }
    }
    
    /**
     * A new currency is always stored, even at zero; an existing one with the same amount returns
     * early without requesting a rate. After a change, the matching FX position is resized and
     * published only in a root portfolio, and the rate is requested so the cash can be converted.
     */
    public void setCashAmount(final Currency currency, final double amount) {
        final double cash = this.getCash(currency);
        if (!this.cashByCurrency.containsKey(currency)) {
            this.cashByCurrency.put(currency, amount);
            this.changedEads.add(RiskPortfolioDescriptors.PORTFOLIO_CASH_BY_CASHCODE);
        }
        else {
            if (amount == cash) {
                return;
            }
            this.cashByCurrency.put(currency, amount);
            this.changedEads.add(RiskPortfolioDescriptors.PORTFOLIO_CASH_BY_CASHCODE);
        }
        final RiskPosition2 riskPosition2 = (RiskPosition2)this.fxPositions.get(currency);
        // Sizes are compared as doubles; only a difference leads to a resize and publish.
        if (riskPosition2 != null && riskPosition2.getPositionSize().doubleValue() != amount) {
            if (!this.hasParent()) {
                riskPosition2.setPositionSize(new BigDecimal(amount));
                RiskContext.getInstance().publishPosition(riskPosition2);
            }
        }
        // Does nothing in a child portfolio, whose rates come from the root.
        this.requestRate(currency);
    }
    
    public boolean hasCash(final Currency currency) {
        return this.cashByCurrency.containsKey(currency);
    }
    
    public void onRatesChanged(final Double rate, final Map map) {
    }
    
    /**
     * Boxed for storage and marked changed for the next snapshot.
     */
    public void setDynamicPscanQueryNo(final int queryNo) {
        this.setExtAttrByEAD(RiskPortfolioDescriptors.DYNAMICPSCAN_QUERY_NO, new Integer(queryNo));
        this.changedEads.add(RiskPortfolioDescriptors.DYNAMICPSCAN_QUERY_NO);
    }
    
    /**
     * Gives 0 when no query number was ever set.
     */
    public int getDynamicPscanQueryNo() {
        final Integer queryNo = (Integer)this.getExtendedAttribute(RiskPortfolioDescriptors.DYNAMICPSCAN_QUERY_NO);
        if (queryNo == null) {
            return 0;
        }
        return queryNo;
    }
    
    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(this.getPortfolioName()).append(":\n");
        for (final ExtendedAttributeDescriptor extendedAttributeDescriptor : (Set<ExtendedAttributeDescriptor>)this.changedEads) {
            final Object extendedAttribute = this.getExtendedAttribute(extendedAttributeDescriptor);
            if (extendedAttribute != null) {
                sb.append(extendedAttributeDescriptor.getName()).append(extendedAttribute).append("\n");
            }
        }
        return sb.toString();
    }
    
    /**
     * Builds a fresh descriptor set of the changed attributes, adding BASE_CURRENCY ahead of the
     * loop when it changed.
     */
    public EADSeqSet getEadSet() {
        final EADSeqSet set = new EADSeqSet(new ExtendedAttributeDescriptor[0]);
        if (this.changedEads.contains(RiskPortfolioDescriptors.BASE_CURRENCY)) {
            set.addEAD(RiskPortfolioDescriptors.BASE_CURRENCY);
        }
        for (final ExtendedAttributeDescriptor ead : (Set<ExtendedAttributeDescriptor>)this.changedEads) {
            set.addEAD(ead);
        }
        return set;
    }
    
    /**
     * Builds the snapshot: a new root with defaultEads that shares positionsByConid, takes copies
     * of the rates, the limited flag, the changed descriptors and their values, and then drains
     * this portfolio's updatedPositions and changed set into the outputs. Each category portfolio
     * copy that is not null goes into productPortfolioCopies.
     */
    public RiskPortfolio copyAndDetach(final List updatedPositionsOut, final List productPortfolioCopies) {
        final RiskPortfolio riskPortfolio = new RiskPortfolio(RiskPortfolio.defaultEads, this.portfolioName, this.parentAccount);
        // Rates must be copied before setCashMap runs below, since the snapshot converts cash with
        // its own rates.
        riskPortfolio.exchRateByCurrency.putAll(this.exchRateByCurrency);
        riskPortfolio.setLimited(this.limited);
        riskPortfolio.positionsByConid = this.positionsByConid;
        // Replaces the change set the snapshot's constructor marked with exactly this portfolio's.
        riskPortfolio.changedEads = new HashSet(this.changedEads);
        for (final ExtendedAttributeDescriptor extendedAttributeDescriptor : (Set<ExtendedAttributeDescriptor>)this.changedEads) {
            final Object extendedAttribute = this.getExtendedAttribute(extendedAttributeDescriptor);
            // Either the cash or the rate descriptor rewrites both attributes from this
            // portfolio's live maps, so the snapshot's cash attribute also gets the BASE total.
            if (RiskPortfolioDescriptors.PORTFOLIO_CASH_BY_CASHCODE.equals(extendedAttributeDescriptor) || RiskPortfolioDescriptors.EXCHRATE_BY_CASHCODE.equals(extendedAttributeDescriptor)) {
                riskPortfolio.setCashMap(new HashMap(this.cashByCurrency));
                riskPortfolio.setExtAttrByEAD(RiskPortfolioDescriptors.EXCHRATE_BY_CASHCODE, new HashMap(this.exchRateByCurrency));
            }
            else {
                riskPortfolio.setExtAttrByName(extendedAttributeDescriptor.getName(), extendedAttribute);
            }
        }
        // Attribute values were read above before the clear, so the next snapshot carries only
        // later changes.
        updatedPositionsOut.addAll(this.updatedPositions);
        this.updatedPositions.clear();
        this.changedEads.clear();
        final Iterator<CategoryPortfolio> iterator2 = this.productPortfolios.values().iterator();
        while (iterator2.hasNext()) {
            final CategoryPortfolio copy = iterator2.next().copy();
            if (copy != null) {
                productPortfolioCopies.add(copy);
            }
        }
        return riskPortfolio;
    }
    
    /**
     * Null or the current base is ignored; any other currency is handed to a CurrencyRemovalTask.
     */
    public void requestBaseCurrency(final Currency currency) {
        if (currency == null) {
            return;
        }
        if (this.baseCurrency != null && this.baseCurrency.equals(currency)) {
            return;
        }
        final CurrencyRemovalTask currencyRemovalTask = new CurrencyRemovalTask(this, currency);
        RiskContext.getInstance().submit(currencyRemovalTask);
    }
    
    /**
     * A task runs only when the stored settle currency is null or differs, so repeating the same
     * non-null currency does nothing.
     */
    public void setSettleCurrency(final Currency settleCurrency) {
        if (this.settleCurrency == null || !this.settleCurrency.equals(settleCurrency)) {
            this.settleCurrency = settleCurrency;
            final BaseCurrencyChangeTask baseCurrencyChangeTask = new BaseCurrencyChangeTask(this, settleCurrency);
            RiskContext.getInstance().submit(baseCurrencyChangeTask);
        }
    }
    
    /**
     * Rebases the portfolio onto a new currency: rates are rescaled or dropped, listeners
     * detached, FX positions closed, pending requests reset, the base rate set to 1, rates
     * re-requested for currencies still in use, and the new base pushed to every child and sub
     * portfolio. Null or the current base returns early, after the baseCurrencySet flag has been
     * set for a non-null argument.
     */
    public void setBaseCurrency(final Currency currency) {
        Currency baseCurrency = null;
        if (currency != null) {
            this.baseCurrencySet = true;
        }
        if (currency == null) {
            return;
        }
        if (this.baseCurrency != null && this.baseCurrency.equals(currency)) {
            return;
        }
        baseCurrency = this.baseCurrency;
        this.baseCurrency = currency;
        if (this.exchRateByCurrency.containsKey(currency)) {
            // rebase all known rates onto the new base currency
            final double n2 = (Double)this.exchRateByCurrency.get(currency);
            final Map rates = new HashMap(this.exchRateByCurrency);
            this.exchRateByCurrency.clear();
            for (final Map.Entry entry : (Set<Map.Entry>)rates.entrySet()) {
                this.propagateExchangeRate((Currency)entry.getKey(), (Double)entry.getValue() / n2);
            }
        }
        else {
            // The new base had no rate, so none of the old rates can be rescaled; the requests
            // below reload them.
            this.exchRateByCurrency.clear();
        }
        this.setExtAttrByEAD(RiskPortfolioDescriptors.BASE_CURRENCY, currency);
        this.changedEads.add(RiskPortfolioDescriptors.BASE_CURRENCY);
        this.changedEads.add(RiskPortfolioDescriptors.EXCHRATE_BY_CASHCODE);
        // Listeners stay off until attachListeners is called.
        for (final Instrument2 instrument2 : (Collection<Instrument2>)this.linkedRisks.values()) {
            instrument2.removeListener(this.eventListener);
        }
        // Each FX position is zeroed, marked CLOSED, removed and then published, so consumers see
        // the final zero.
        final Iterator<Map.Entry<Object, RiskPosition2>> iterator2 = this.fxPositions.entrySet().iterator();
        while (iterator2.hasNext()) {
            final RiskPosition2 riskPosition2 = iterator2.next().getValue();
            if (riskPosition2 != null) {
                riskPosition2.setPositionSize(new BigDecimal(0.0));
                riskPosition2.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "CLOSED");
                RiskContext.getInstance().removePosition(riskPosition2.getRiskKey(), riskPosition2.getOwnerName());
                RiskContext.getInstance().publishPosition(riskPosition2);
                StringUtils.log(riskPosition2.getOwnerName() + " Close fx position " + riskPosition2.getDescription());
            }
        }
        // Pending currencies are copied first because the set must be emptied, or requestRate
        // would skip them as already requested.
        final ArrayList currencies = new ArrayList(this.pendingCurrencies);
        this.fxPositions.clear();
        this.pendingCurrencies.clear();
        this.propagateExchangeRate(this.baseCurrency, RiskPortfolio.ONE);
        Set set;
        // propagateExchangeRate skips the base currency, so positions priced in the new base get
        // their rate of one here.
        if ((set = (Set)this.positionsByCurrency.get(this.baseCurrency)) != null) {
            for (final RiskPosition2 riskPosition3 : (Set<RiskPosition2>)set) {
                riskPosition3.setExtAttrByEAD(RiskPositionDescriptors.CURRENCY_CONVERSION_RATE, RiskPortfolio.ONE);
                this.updatedPositions.add(riskPosition3);
            }
        }
        // The old base is now a foreign currency and needs a rate of its own.
        if (baseCurrency != null) {
            currencies.add(baseCurrency);
        }
        // request rates again for currencies still held in positions or cash
        for (final Currency pending : (List<Currency>)currencies) {
            set = (Set)this.positionsByCurrency.get(pending);
            // Currencies with no positions and zero cash are not requested again. Example: old
            // base USD with no USD positions and no USD cash is skipped.
            if ((set == null || set.isEmpty()) && this.getCash(pending) == 0.0) {
                continue;
            }
            this.requestRate(pending);
        }
        // Each child and sub portfolio rebases recursively onto the same currency.
        if (this.childPortfolios.size() > 0) {
            final Iterator<RiskPortfolio> iterator5 = this.childPortfolios.iterator();
            while (iterator5.hasNext()) {
                iterator5.next().setBaseCurrency(this.baseCurrency);
            }
        }
        if (this.subPortfolios.size() > 0) {
            for (final RiskPortfolio subPortfolio : (List<RiskPortfolio>)this.subPortfolios) {
                subPortfolio.setBaseCurrency(this.baseCurrency);
            }
        }
        StringUtils.log(this.getPortfolioName() + " base currency is reset to " + this.baseCurrency);
    }
    
    /**
     * Removes the listener and quote subscription from every linked instrument, leaves the
     * parent's child list and closes each FX position as setBaseCurrency does. Positions, cash and
     * rates are kept, and sub portfolio lists that hold this one are not touched.
     */
    public void close() {
        for (final Instrument2 instrument2 : (Collection<Instrument2>)this.linkedRisks.values()) {
            instrument2.removeListener(this.eventListener);
            instrument2.unsubscribe(this.quoteSubscriber);
        }
        if (this.parent != null) {
            this.parent.childPortfolios.remove(this);
        }
        final Iterator<Map.Entry<Object, RiskPosition2>> iterator2 = this.fxPositions.entrySet().iterator();
        while (iterator2.hasNext()) {
            final RiskPosition2 riskPosition2 = iterator2.next().getValue();
            if (riskPosition2 != null) {
                riskPosition2.setPositionSize(new BigDecimal(0.0));
                riskPosition2.setExtAttrByEAD(RiskPositionDescriptors.POSITION_STATUS, "CLOSED");
                RiskContext.getInstance().removePosition(riskPosition2.getRiskKey(), riskPosition2.getOwnerName());
                RiskContext.getInstance().publishPosition(riskPosition2);
                StringUtils.log(riskPosition2.getOwnerName() + " Close fx position " + riskPosition2.getDescription());
            }
        }
        this.closed = true;
    }
    
    /**
     * Removes the shared listener from every linked instrument.
     */
    public void detachListeners() {
        final Iterator<Instrument2> iterator = this.linkedRisks.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().removeListener(this.eventListener);
        }
    }
    
    /**
     * Adds the same listener instance that detachListeners and setBaseCurrency remove.
     */
    public void attachListeners() {
        final Iterator<Instrument2> iterator = this.linkedRisks.values().iterator();
        while (iterator.hasNext()) {
            iterator.next().getListeners().add(this.eventListener, 4);
        }
    }
    
    /**
     * Stores the rate, marks the rate attribute changed, and unless the currency is the base
     * writes the rate onto each non-FX position priced in it, recording them for the next
     * snapshot. Children get the same call recursively, so their own maps follow the parent.
     */
    private void propagateExchangeRate(final Currency currency, final double rate) {
        this.exchRateByCurrency.put(currency, rate);
        this.changedEads.add(RiskPortfolioDescriptors.EXCHRATE_BY_CASHCODE);
        if (!this.isBaseCurrency(currency)) {
            final Set set = (Set)this.positionsByCurrency.get(currency);
            if (set != null) {
                for (final RiskPosition2 riskPosition2 : (Set<RiskPosition2>)set) {
                    riskPosition2.setExtAttrByEAD(RiskPositionDescriptors.CURRENCY_CONVERSION_RATE, rate);
                    this.updatedPositions.add(riskPosition2);
                }
            }
        }
        if (this.childPortfolios.size() > 0) {
            final Iterator<RiskPortfolio> iterator2 = this.childPortfolios.iterator();
            while (iterator2.hasNext()) {
                iterator2.next().propagateExchangeRate(currency, rate);
            }
        }
    }
    
    /**
     * Files the position under its product category, creating the category portfolio on first use.
     */
    private void addToProductPortfolio(final RiskPosition2 riskPosition2) {
        final ProductPortfolioITF.ProductCategory productCategory = riskPosition2.getContractRisk().getContractParameter().getProductCategory();
        CategoryPortfolio categoryPortfolio = (CategoryPortfolio)this.productPortfolios.get(productCategory);
        if (categoryPortfolio == null) {
            categoryPortfolio = this.getOrCreateProductPortfolio(productCategory);
        }
        categoryPortfolio.addRiskPosition(riskPosition2);
    }
    
    /**
     * Creates the category portfolio with this portfolio as owner the first time a category is
     * seen.
     */
    public CategoryPortfolio getOrCreateProductPortfolio(final ProductPortfolioITF.ProductCategory productCategory) {
        CategoryPortfolio categoryPortfolio = (CategoryPortfolio)this.productPortfolios.get(productCategory);
        if (categoryPortfolio == null) {
            categoryPortfolio = new CategoryPortfolio(this, RiskPortfolio.productPortfolioEads, productCategory);
            this.productPortfolios.put(productCategory, categoryPortfolio);
        }
        return categoryPortfolio;
    }
    
    /**
     * The settlement currency is always registered; the foreign currency only when the contract
     * supports that attribute.
     */
    private void registerCurrencies(final RiskPosition2 riskPosition2, final ContractParameter contractParameter) {
        this.registerCurrency(riskPosition2, (Currency)contractParameter.getExtendedAttribute(ContractParameterDescriptors.SETTLEMENT_CURRENCY));
        if (contractParameter.isExtendedAttributeSupported(ContractParameterDescriptors.FOREIGN_CURRENCY)) {
            this.registerCurrency(riskPosition2, (Currency)contractParameter.getExtendedAttribute(ContractParameterDescriptors.FOREIGN_CURRENCY));
        }
    }
    
    /**
     * A null currency is ignored and a non-base currency triggers a rate request. FX positions get
     * a rate of one and are not added to the currency set, so later rate changes leave them alone.
     * Other positions are tracked and get the current rate unless it is NaN.
     */
    private void registerCurrency(final RiskPosition2 riskPosition2, final Currency currency) {
        if (currency == null) {
            return;
        }
        if (!currency.equals(this.baseCurrency)) {
            this.requestRate(currency);
        }
        Set set = (Set)this.positionsByCurrency.get(currency);
        if (set == null) {
            set = new HashSet();
            this.positionsByCurrency.put(currency, set);
        }
        if (riskPosition2.isFxPosition()) {
            riskPosition2.setExtAttrByEAD(RiskPositionDescriptors.CURRENCY_CONVERSION_RATE, RiskPortfolio.ONE);
            return;
        }
        set.add(riskPosition2);
        // Read through getExchangeRate, so positions in a child take the root's rate.
        final Double exchangeRate = this.getExchangeRate(currency);
        if (exchangeRate == null) {
            return;
        }
        if (Double.isNaN(exchangeRate)) {
            return;
        }
        riskPosition2.setExtAttrByEAD(RiskPositionDescriptors.CURRENCY_CONVERSION_RATE, exchangeRate);
    }
    
    /**
     * A child returns at once. Otherwise a missing rate is seeded first, then base and
     * already-pending currencies stop; the currency is marked pending before the quote service is
     * asked for its rate against the base, with RateQueryCallback receiving the answer.
     */
    private void requestRate(final Currency currency) {
        if (this.hasParent()) {
            return;
        }
        if (this.exchRateByCurrency.get(currency) == null) {
            this.initExchangeRate(currency);
        }
        if (currency == null) {
            return;
        }
        if (this.isBaseCurrency(currency)) {
            return;
        }
        if (this.pendingCurrencies.contains(currency)) {
            return;
        }
        this.pendingCurrencies.add(currency);
        if (this.baseCurrency == null) {
            return;
        }
        AppContext.getInstance().getQuoteService().requestFxRate(currency.toString(), this.baseCurrency.toString(), "IDEAL", null, new RateQueryCallback(this, currency), false);
    }
    
    /**
     * Seeds a rate so positions can be converted before the live quote arrives: first the parent's
     * rate when StringUtils.isValid accepts it, otherwise a cross rate from CurrencyRates.
     */
    private void initExchangeRate(final Currency currency) {
        if (this.baseCurrency == null) {
            return;
        }
        final boolean hasRate = this.exchRateByCurrency.get(currency) != null;
        if (!hasRate) {
            boolean resolved = false;
            if (this.parent != null) {
                final double exchangeRate = this.parent.getExchangeRate(currency);
                if (resolved = StringUtils.isValid(exchangeRate)) {
                    this.propagateExchangeRate(currency, exchangeRate);
                }
            }
            if (!resolved) {
                // fall back to cross rates from the static rate table
                try {
                    final Double baseRate = CurrencyRates.getInstance().getRate(this.baseCurrency.toString());
                    // Cross rate is the currency's table rate divided by the base's. Example:
                    // table EUR 1.1 over base 1.0 gives 1.1.
                    this.propagateExchangeRate(currency, CurrencyRates.getInstance().getRate(currency.toString()) / baseRate);
                }
                catch (final ResizablePopup resizablePopup) {
                    // NaN is stored so the currency counts as seeded, and getExchangeRate reports
                    // it as unknown.
                    this.propagateExchangeRate(currency, Double.NaN);
                }
            }
        }
    }
    
    /**
     * BASE_CCY is matched as well as the real base, but only while a base currency is set.
     */
    private boolean isBaseCurrency(final Currency currency) {
        if (this.baseCurrency == null) {
            return false;
        }
        return RiskPortfolio.BASE_CCY.equals(currency) || this.baseCurrency.equals(currency);
    }
    
    /**
     * Package-level accessors; this one goes through propagateExchangeRate, so positions and
     * children are updated too.
     */
    static void applyExchangeRate(final RiskPortfolio riskPortfolio, final Currency currency, final double rate) {
        riskPortfolio.propagateExchangeRate(currency, rate);
    }
    
    static boolean isBaseCurrencySet(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.baseCurrencySet;
    }
    
    /**
     * Returns the value it assigned.
     */
    static boolean setBaseCurrencySet(final RiskPortfolio riskPortfolio, final boolean baseCurrencySet) {
        return riskPortfolio.baseCurrencySet = baseCurrencySet;
    }
    
    static Currency getSettleCurrency(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.settleCurrency;
    }
    
    /**
     * Returns the live set itself, so changes made through it show in the next snapshot.
     */
    static Set getDirtyEads(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.changedEads;
    }
    
    static DefaultHandler2 getQuoteSubscriber(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.quoteSubscriber;
    }
    
    static boolean isClosed(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.closed;
    }
    
    static Currency getBaseCurrencyOf(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.baseCurrency;
    }
    
    static ConcurrentHashMap getLinkedRisks(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.linkedRisks;
    }
    
    static EventListener getEventListener(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.eventListener;
    }
    
    /**
     * Returns the live rate map; writing to it skips propagation to positions and children.
     */
    static ConcurrentHashMap getCashRates(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.exchRateByCurrency;
    }
    
    static ConcurrentHashMap getFxPositions(final RiskPortfolio riskPortfolio) {
        return riskPortfolio.fxPositions;
    }

    /**
     * The positions of the contract in this portfolio and in its sub-portfolios; null when there
     * is none.
     */
    public List getRiskPosition(final ContractID contractID) {
        // This portfolio's own position comes first, then the results of the sub portfolios in the
        // order they were added.
        final List list = new ArrayList();
        final Object own = this.positionsByConid.get(contractID);
        if (own != null) {
            list.add(own);
        }
        // Each sub portfolio searches its own sub portfolios in turn, so positions at any depth
        // are collected.
        for (final Iterator<RiskPortfolio> iterator = this.subPortfolios.iterator(); iterator.hasNext(); ) {
            final List sub = iterator.next().getRiskPosition(contractID);
            if (sub != null) {
                list.addAll(sub);
            }
        }
        return list.isEmpty() ? null : list;
    }
}
