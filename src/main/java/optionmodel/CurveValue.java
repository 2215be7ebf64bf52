package optionmodel;

/**
 * The rate of an interest curve at one time, in years from today; the rate is continuously
 * compounded.
 */
public class CurveValue
{
    private final double rate;

    public CurveValue( double years, double rate)
    {
        this.rate = rate;
    }

    public double getRate()
    {
        return rate;
    }
}
