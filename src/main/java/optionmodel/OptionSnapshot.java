package optionmodel;

/**
 * The model's values for an option at one moment: price, volatility, underlying price and delta.
 */
public class OptionSnapshot
{
    private final double price;
    private final double volatility;
    private final double underPrice;
    private final double delta;

    public OptionSnapshot( double price, double volatility, double underPrice, double delta)
    {
        this.price = price;
        this.volatility = volatility;
        this.underPrice = underPrice;
        this.delta = delta;
    }

    public double getPrice()
    {
        return price;
    }

    public double getVolatility()
    {
        return volatility;
    }

    public double getUnderPrice()
    {
        return underPrice;
    }

    public double getDelta()
    {
        return delta;
    }
}
