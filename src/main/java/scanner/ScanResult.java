package scanner;

/**
 * One contract's result in a scan: the scanned value shown in the value column, the description,
 * and the current and reference values the value cell is colored by.
 */
public class ScanResult
{
    private final String value;
    private final String description;
    private final double current;
    private final double reference;

    public ScanResult(String value, String description, double current, double reference)
    {
        this.value = value;
        this.description = description;
        this.current = current;
        this.reference = reference;
    }

    public String getValue()
    {
        return value;
    }

    public String getDescription()
    {
        return description;
    }

    public double getCurrent()
    {
        return current;
    }

    public double getReference()
    {
        return reference;
    }
}
