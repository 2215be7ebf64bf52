package feature.dividends;

/** One point of an interest rate curve: a date (yyyyMMdd, possibly with a time) and its rate. */
public class RateEntry
{
    public String date;
    public final double rate;

    public RateEntry(String date, double rate)
    {
        this.date = date;
        this.rate = rate;
    }
}
