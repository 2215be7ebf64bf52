package optionmodel;

import java.util.ArrayList;
import java.util.List;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import com.ib.nia.model.PriceModel;
import com.ib.nia.model.data.Greeks;
import com.ib.nia.model.data.ModelComputation;
import com.ib.nia.model.data.ModelParams;
import com.ib.nia.model.data.PricingResult;

import jclient.Contract2;

/**
 * The option model of one option contract: the price model applied to it, the latest computation
 * and pricing result the model service sent, and the model prices, limits and greeks read from them.
 */
public class OptionModel implements HoverHandler
{
    private static final double MS_PER_YEAR = 365.25 * 24 * 60 * 60 * 1000;

    private final Contract2 contract;
    private final Object lock = new Object();
    private final List listeners = new ArrayList();
    private PriceModel priceModel;
    private ModelComputation computation;
    private PricingResult pricingResult;
    private OptionSnapshot snapshot;
    // MAX_VALUE marks a limit not set yet
    private double bidLimit = Double.MAX_VALUE;
    private double askLimit = Double.MAX_VALUE;

    public OptionModel( Contract2 contract)
    {
        this.contract = contract;
    }

    public Contract2 getContract()
    {
        return contract;
    }

    /** Takes the price model and tells the listeners. */
    public void applyPriceModel( PriceModel pm)
    {
        synchronized( lock )
        {
            priceModel = pm;
        }
        fireUpdate( this, 0);
    }

    /** Valid once a price model, computation or pricing result gives a price. */
    public boolean isValid()
    {
        return !Double.isNaN( getModelPrice());
    }

    /**
     * The model price for a quote: bid and ask are the limits the computations set (the bid only
     * rises, the ask only falls), the model price while unset; last is the model price; mid halves bid and ask.
     */
    public double getPrice( VolatilityPriceMethod method)
    {
        switch (method)
        {
            case BID:
                return bidLimit == Double.MAX_VALUE ? getModelPrice() : bidLimit;
            case ASK:
                return askLimit == Double.MAX_VALUE ? getModelPrice() : askLimit;
            case MID:
                return (getPrice( VolatilityPriceMethod.BID) + getPrice( VolatilityPriceMethod.ASK)) / 2;
            default:
                return getModelPrice();
        }
    }

    public double getOptionPrice()
    {
        return getModelPrice();
    }

    public double getUnderlyingPrice()
    {
        synchronized( lock )
        {
            if (pricingResult != null)
                return pricingResult.getUnderPrice();
            return priceModel != null ? priceModel.getUnderlyingPrice() : Double.NaN;
        }
    }

    public double getPvDividend()
    {
        synchronized( lock )
        {
            return priceModel != null ? priceModel.getDividendPv() : 0.0;
        }
    }

    public double getImpliedVol() throws DefaultModelException
    {
        return getParams().getVolatility();
    }

    public double getDelta() throws DefaultModelException
    {
        return getGreeks().getDelta();
    }

    public double getGamma() throws DefaultModelException
    {
        return getGreeks().getGamma();
    }

    public double getVega() throws DefaultModelException
    {
        return getGreeks().getVega();
    }

    public double getTheta() throws DefaultModelException
    {
        return getGreeks().getTheta();
    }

    /** Gamma of the position in underlying terms: the option's gamma times the underlying price. */
    public double getUnderlyingGamma()
    {
        try
        {
            return getGamma() * getUnderlyingPrice();
        }
        catch (DefaultModelException e)
        {
            return Double.MAX_VALUE;
        }
    }

    /**
     * The volatility at which the price model gives the price, for the underlying price and the
     * expiry time (ms) given; NaN without a price model.
     */
    public double impliedVolatility( double price, double underlyingPrice, long expiry)
    {
        synchronized( lock )
        {
            if (priceModel == null)
                return Double.NaN;
            double savedUnder = priceModel.getUnderlyingPrice();
            double savedYears = priceModel.getYears();
            priceModel.setUnderlyingPrice( underlyingPrice);
            if (expiry > 0)
                priceModel.setYears( (expiry - System.currentTimeMillis()) / MS_PER_YEAR);
            double vol = priceModel.impliedVolatility( price);
            priceModel.setUnderlyingPrice( savedUnder);
            priceModel.setYears( savedYears);
            return vol;
        }
    }

    public void addChangeListener( ChangeListener listener, boolean notifyOnce)
    {
        synchronized( listeners )
        {
            if (!listeners.contains( listener))
                listeners.add( listener);
        }
        // notifyOnce: a valid model tells the new listener at once
        if (notifyOnce && isValid())
            listener.stateChanged( new ChangeEvent( this));
    }

    public void removeChangeListener( ChangeListener listener)
    {
        synchronized( listeners )
        {
            listeners.remove( listener);
        }
    }

    private double getModelPrice()
    {
        synchronized( lock )
        {
            if (computation != null)
                return computation.getModelPrice();
            if (pricingResult != null)
                return pricingResult.getPrice();
            return priceModel != null ? priceModel.getPrice() : Double.NaN;
        }
    }

    private ModelParams getParams() throws DefaultModelException
    {
        synchronized( lock )
        {
            if (pricingResult != null)
                return pricingResult.getParams();
            if (computation != null)
                return computation.getParams();
            if (priceModel != null)
                return priceModel.getParams();
        }
        throw new DefaultModelException( this, "no model for " + contract);
    }

    private Greeks getGreeks() throws DefaultModelException
    {
        Greeks greeks = getParams().getGreeks();
        if (greeks == null || greeks == Greeks.NONE)
            throw new DefaultModelException( this, "no greeks for " + contract);
        return greeks;
    }

    // access for the listeners and tasks of this package

    static Contract2 getContract( OptionModel model)
    {
        return model.contract;
    }

    static Object getLock( OptionModel model)
    {
        return model.lock;
    }

    static void setPriceModel( OptionModel model, PriceModel pm)
    {
        model.applyPriceModel( pm);
    }

    static void setComputation( OptionModel model, ModelComputation mc)
    {
        synchronized( model.lock )
        {
            model.computation = mc;
        }
    }

    static PricingResult getPricingResult( OptionModel model)
    {
        return model.pricingResult;
    }

    static void setPricingResult( OptionModel model, PricingResult result)
    {
        model.pricingResult = result;
    }

    static OptionSnapshot getSnapshot( OptionModel model)
    {
        return model.snapshot;
    }

    static void setSnapshot( OptionModel model, OptionSnapshot snapshot)
    {
        model.snapshot = snapshot;
    }

    static double getBidLimit( OptionModel model)
    {
        return model.bidLimit;
    }

    static void setBidLimit( OptionModel model, double limit)
    {
        model.bidLimit = limit;
    }

    static double getAskLimit( OptionModel model)
    {
        return model.askLimit;
    }

    static void setAskLimit( OptionModel model, double limit)
    {
        model.askLimit = limit;
    }

    /** Tells every change listener that the model changed; the type is 1 for new prices, 0 for a new price model. */
    static void fireUpdate( OptionModel model, int type)
    {
        Object[] copy;
        synchronized( model.listeners )
        {
            copy = model.listeners.toArray();
        }
        ChangeEvent ev = new ChangeEvent( model);
        for (int i = 0; i < copy.length; i++)
            ((ChangeListener) copy[i]).stateChanged( ev);
    }

    private final SlotListeners refreshers = new SlotListeners();
    private final SlotListeners subscribers = new SlotListeners();

    static SlotListeners getRefreshers( OptionModel model)
    {
        return model.refreshers;
    }

    static SlotListeners getSubscribers( OptionModel model)
    {
        return model.subscribers;
    }

    /** The listeners of the model's slots, each also kept under the signal types it is registered for. */
    static class SlotListeners extends ArrayList
    {
        private final java.util.Map bySignal = new java.util.HashMap();

        void register( Class signal, ModelSlotListener listener)
        {
            List heard = (List) bySignal.get( signal);
            if (heard == null)
            {
                heard = new ArrayList();
                bySignal.put( signal, heard);
            }
            heard.add( listener);
        }
    }
}
