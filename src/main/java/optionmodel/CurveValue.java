package optionmodel;

/**
 * The rate of an interest curve at one time, in years from today; the rate is continuously
 * compounded.
 */
public class CurveValue
{
    private final double years;
    private final double rate;

    public CurveValue( double years, double rate)
    {
        this.years = years;
        this.rate = rate;
    }

    public double getYears()
    {
        return years;
    }

    public double getRate()
    {
        return rate;
    }
}
