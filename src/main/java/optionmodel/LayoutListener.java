package optionmodel;

/**
 * One point of a curve: a rate at a number of days from today. Points order by their days.
 */
public class LayoutListener implements Comparable
{
    public final double days;
    public final double rate;

    public LayoutListener(double days, double rate)
    {
        this.days = days;
        this.rate = rate;
    }

    public int compareTo(Object o)
    {
        return Double.compare(days, ((LayoutListener) o).days);
    }

    public boolean equals(Object o)
    {
        return o instanceof LayoutListener && compareTo(o) == 0 && rate == ((LayoutListener) o).rate;
    }

    public int hashCode()
    {
        return Double.hashCode(days);
    }

    public String toString()
    {
        return days + ":" + rate;
    }
}
