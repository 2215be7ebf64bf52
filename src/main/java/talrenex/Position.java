package talrenex;

import java.io.Serializable;

import jfix.Instrument;
import jfix.PositionCache;

import jutils.StringUtils;

/**
 * A {@link Position} is a quantity of contracts of the same type.
 */
public class Position implements Serializable
{
    /**
     * Changing this value makes previously serialized Position objects unreadable.
     */
    private static final long serialVersionUID = 1;
    /**
     * contract
     */
    private Instrument instrument;
    /**
     * current position.
     */
    private double amount;
    /**
     * realized amount.  
     */
    private double realized;
    
    private double commission;

    /**
     * Transient and not serialized. Field initializers do not run when a Serializable object is
     * deserialized, so getCache returns null on a deserialized Position.
     */
    transient PositionCache cache = new PositionCache();

    /**
     * Market price of the position
     */
    private double price;   
    
    /**
     * dirty flag. 
     */
    private int state = STATE_DIRTY;
    private static final int STATE_DIRTY = 1;

    public Position(Instrument instrument)
    {
        this.instrument = instrument;
    }

    public Position(Instrument instrument, double amount, double price)
    {
        this.instrument = instrument;
        this.amount = amount;
        this.price = price;
    }

    public String getSymbol()
    {
        return instrument.getSymbol();
    }

    public String getLocalSymbol()
    {
        return instrument.getLocalSymbol();
    }
    
    /**
     * @return Returns the contract.
     */
    public Instrument getInstrument()
    {
        return instrument;
    }

    /**
     * @return Returns the currentPosition.
     */
    public double getAmount()
    {
        return amount;
    }

    /**
     * Alias of getAmount; both read the same field.
     */
    public double getQuantity()
    {
        return amount;
    }
    
    /**
     * @return Returns the realized.
     */
    public double getRealized()
    {
        return realized;
    }


    /**
     * @return the commission
     */
    public double getCommission()
    {
        return commission;
    }
    
    /**
     * @return Returns the cache.
     */
    public PositionCache getCache()
    {
        return cache;
    }
    
	/**
	 * @return Returns the price.
	 */
	public double getPrice() {
		return price;
	}
	/**
	 * @param instrument The contract to set.
	 */
	public void setInstrument(Instrument instrument) {
		this.instrument = instrument;
	}
	/**
	 * @param amount The amount to set.
	 */
	public void setAmount(double amount) {
		this.amount = amount;
	}

	/**
	 * Alias of setAmount; both write the same field.
	 */
	public void setQuantity(double amount) {
		this.amount = amount;
	}
	
	/**
	 * @param realized The realized to set.
	 */
	public void setRealized(double realized) {
		this.realized = realized;
	}


    public void setCommission(double commission)
    {
        this.commission = commission;
    }

    
    public void addAmount(double qty)
    {
        this.amount += qty;
    }
    
    /**
     * Multiplies the current amount in place, e.g. 100 scaled by 0.5 gives 50.
     */
    public void scaleAmount(double scale)
    {
        amount *= scale;
    }
    /**
     * @param marketPrice The marketPrice to set.
     */
	public void setPrice(double marketPrice) {
		this.price = marketPrice;
	}


    public void markSettled(final boolean settled)
    {
        if (settled)
        {
            if (state < STATE_DIRTY)
            {
                this.price = amount;
            }
            state = STATE_DIRTY;
        }
        else
        {
            state = STATE_DIRTY;
        }
    }

    /**
     * True only when amount or price is positive and the symbol is non-empty. A short position
     * (negative amount) with zero price counts as not open.
     */
    public boolean isOpen()
    {
        return
        (amount > 0 || price > 0) ?
            StringUtils.isNotEmpty(instrument.getSymbol()) :
            false;
    }
    

    /** Whom the position belongs to: its instrument (for an allocation of a position list, the account). */
    public Instrument getOwner()
    {
        return instrument;
    }
}
