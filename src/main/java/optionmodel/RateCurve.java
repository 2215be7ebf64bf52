package optionmodel;

import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.nia.model.organizer.ContractState;

/**
 * The interest rates of one currency over time, read from its interest curve.
 */
public class RateCurve
{
    private final InterestCurve curve;

    public RateCurve(InterestCurve curve)
    {
        this.curve = curve;
    }

    /**
     * @return the continuously compounded rate at the years given, Double.MAX_VALUE when the
     *         currency has no curve or the curve no rate
     */
    public double getRate(double years)
    {
        double rate = ContractState.rateAt(curve, years);
        return Double.isNaN(rate) ? Double.MAX_VALUE : rate;
    }
}
