package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.service.NiaService;

import jclient.Contract2;
import jclient.ModelRequester;

public class Flags
{
    private static final Flags INSTANCE = new Flags();

    /** The one instance, for callers that ask it about a contract's model. */
    public static Flags instance()
    {
        return INSTANCE;
    }

    /** True once the contract holds its option model. */
    public boolean hasModel(Contract2 contract)
    {
        return contract.getOptionModel() != null;
    }

    /** An underlying's dividends are active when its dividend source is manual. */
    public static boolean isActive(SymbolKey key)
    {
        return "Manual".equals(EquityOptionModelManager.getDividendSources().get(key));
    }

    public static void setActive(SymbolKey key, boolean active)
    {
        EquityOptionModelManager.getDividendSources().put(key, active ? "Manual" : "Auto");
    }

    /** The schedule stored for the underlying (an UnderlyingSchedule), or null. */
    @SuppressWarnings("unchecked")
    public static <T> T getSchedule(SymbolKey key)
    {
        return (T) EquityOptionModelManager.getSchedules().get(key);
    }

    public static void putSchedule(SymbolKey key, Object schedule)
    {
        EquityOptionModelManager.getSchedules().put(key, schedule);
    }

    /** Annual volatility divided by this gives the volatility of one trading day (252 a year). */
    public static final double DAILY_DIVISOR = Math.sqrt( 252);

    public static Flags getInstance()
    {
        return INSTANCE;
    }

    /**
     * The implied volatility (a fraction, per year) of the contract's option model;
     * Double.MAX_VALUE while there is no valid model.
     */
    public double getModelVolatility(Contract2 contract)
    {
        HoverHandler model = contract.getOptionModel();
        if (!(model instanceof OptionModel) || !model.isValid())
            return Double.MAX_VALUE;
        try
        {
            return ((OptionModel) model).getImpliedVol();
        }
        catch (DefaultModelException e)
        {
            return Double.MAX_VALUE;
        }
    }

    /** The volatility in the unit asked for: per trading day when daily, else per year; the unset value stays. */
    public static double normalize(double vol, boolean daily)
    {
        if (vol == Double.MAX_VALUE)
            return vol;
        return daily ? vol / DAILY_DIVISOR : vol;
    }

    /**
     * Hands the requester the contract's option model. A contract without one gets a new model
     * at once, which the NIA service's price model fills; the model's change listeners hear of it.
     */
    public void requestModel(ModelRequester requester, Contract2 contract)
    {
        HoverHandler model = contract.getOptionModel();
        if (model == null)
        {
            OptionModel created = new OptionModel(contract);
            contract.setOptionModel(created);
            NiaService.getInstance().subscribe(new ModelContractListener(created, new ContractID(contract.getConid())));
            model = created;
        }
        requester.modelAvailable(model, requester);
    }

    /**
     * The contracts the quote panel shows drop their option models; the next request for one
     * makes it again from the price model.
     */
    public void reset(trader.common.quote.QuotePanel panel)
    {
        if (panel == null)
            return;
        for (int i = 0; i < panel.getChainSize(); i++)
        {
            Contract2 contract = panel.getContract(i);
            if (contract != null)
                contract.setOptionModel(null);
        }
    }

    /** The trading mode each tab was last put in (a tab trades while on). */
    private final java.util.Map tradingModes = new java.util.WeakHashMap();

    /** The tab's trading mode is switched on or off: it is kept for the tab. */
    public void notifyTradingMode(trader.tab.TabItem tab, boolean on)
    {
        synchronized (tradingModes)
        {
            tradingModes.put(tab, Boolean.valueOf(on));
        }
    }
}
