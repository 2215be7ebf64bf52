package optionmodel;

import java.util.ArrayList;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import com.ib.jolt.ref.interest.InterestCurve;
import com.ib.jolt.ref.time.Point;

/**
 * An interest curve turned into rates by time: each point's rate (an annual percentage) as a
 * continuously compounded rate at its years from today, in order of time.
 */
public class CurveEntry
{
    private final double[] years;
    private final double[] rates;
    private final double flatRate;

    public CurveEntry( InterestCurve curve)
    {
        List ys = new ArrayList();
        List rs = new ArrayList();
        GregorianCalendar today = new GregorianCalendar();
        for (Iterator it = curve.getPoints().iterator(); it.hasNext();)
        {
            Point p = (Point) it.next();
            if (!(p.getValue() instanceof Number))
                continue;
            ys.add( Double.valueOf( com.ib.jolt.ref.time.Expiry.getYearsTillExpiry( today, p.getExpiry().cal())));
            rs.add( Double.valueOf( InterestCurve.toLogRate( ((Number) p.getValue()).doubleValue())));
        }
        years = new double[ys.size()];
        rates = new double[rs.size()];
        for (int i = 0; i < years.length; i++)
        {
            years[i] = ((Double) ys.get( i)).doubleValue();
            rates[i] = ((Double) rs.get( i)).doubleValue();
        }
        flatRate = Double.isNaN( curve.getRate()) ? Double.NaN : InterestCurve.toLogRate( curve.getRate());
    }

    /**
     * The rate at a time in years: linear between the two points around it, the nearest point's
     * rate before the first or after the last; the curve's single rate when it has no points.
     */
    public CurveValue valueAt( double t)
    {
        if (years.length == 0)
            return new CurveValue( t, flatRate);
        if (t <= years[0])
            return new CurveValue( t, rates[0]);
        for (int i = 1; i < years.length; i++)
        {
            if (t <= years[i])
            {
                double w = (t - years[i - 1]) / (years[i] - years[i - 1]);
                return new CurveValue( t, rates[i - 1] + w * (rates[i] - rates[i - 1]));
            }
        }
        return new CurveValue( t, rates[rates.length - 1]);
    }
}
