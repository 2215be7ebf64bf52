package portfolio;

import feature.company.issuer.IssuerData;
import feature.company.ratios.RatiosPeriod;

/**
 * The fundamentals a contract holds for its columns: the company's ratios of the current
 * reporting period and, for bonds, the issuer's data. Either is null until it has been received.
 * For stock loans, the reference rates of the current and the next auction (borrow and lend);
 * Double.MAX_VALUE until known.
 */
public class Fundamentals {
    private RatiosPeriod ratiosPeriod;
    private IssuerData issuerData;
    private double current = Double.MAX_VALUE;
    private double next = Double.MAX_VALUE;

    public RatiosPeriod getRatiosPeriod() {
        return ratiosPeriod;
    }

    public IssuerData getIssuerData() {
        return issuerData;
    }

    /** The reference rate of the current auction; Double.MAX_VALUE until known. */
    public double getCurrent() {
        return current;
    }

    /** The reference rate of the next auction; Double.MAX_VALUE until known. */
    public double getNext() {
        return next;
    }

    /** The values are asked for again: until they come, the columns show none. */
    public void refresh() {
        ratiosPeriod = null;
        issuerData = null;
        current = Double.MAX_VALUE;
        next = Double.MAX_VALUE;
    }
}
