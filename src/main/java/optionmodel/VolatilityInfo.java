package optionmodel;

import jfix.VolType;

/**
 * A computed volatility and the units (annual or daily) it is given in; MAX_VALUE when none
 * could be computed.
 */
public class VolatilityInfo
{
    private final double volatility;
    private final VolType volatilityType;

    public VolatilityInfo(double volatility, VolType volatilityType)
    {
        this.volatility = volatility;
        this.volatilityType = volatilityType;
    }

    public double getVolatility()
    {
        return volatility;
    }

    public VolType getVolatilityType()
    {
        return volatilityType;
    }
}
