package feature.company.fundamentals;

public class FundamentalsRecord {

    private final java.util.Map reports = new java.util.HashMap();

    /** The record's report of the type; null when it holds none. */
    public String getReport(feature.company.fundamentals.types.FundamentalsType type) {
        return (String) reports.get(type);
    }
}
