package feature.dividends;

/** Holds the dividend package that was found for a request. */
public class ScheduleOwner
{
    private final DividendPackage dividendPackage;

    public ScheduleOwner(DividendPackage dividendPackage)
    {
        this.dividendPackage = dividendPackage;
    }

    static DividendPackage packageOf(ScheduleOwner owner)
    {
        return owner.dividendPackage;
    }
}
