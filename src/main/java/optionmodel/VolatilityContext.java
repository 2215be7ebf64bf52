/*
 * Immutable pair of a volatility and an underlying value. UNBOUNDED is one shared instance with
 * both set to Double.MAX_VALUE, the same value a new OptionPrices starts its prices at.
 */
package optionmodel;

public class VolatilityContext
{
    public static final VolatilityContext UNBOUNDED = new VolatilityContext(
        Double.MAX_VALUE, Double.MAX_VALUE );
    
    private final double volatility, underlying;
    
    public double getVolatility() { return volatility; }
    public double getUnderlying() { return underlying; }
    
    public VolatilityContext(double volatility, double underlying )
    {
        this.volatility = volatility;
        this.underlying = underlying;
    }
    
    public String toString()
    {
        return "Volatility context:" + volatility + " under:" +
            underlying;
    }
}
