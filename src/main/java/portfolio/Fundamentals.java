package portfolio;

import feature.company.issuer.IssuerData;
import feature.company.ratios.RatiosPeriod;

/**
 * The fundamentals a contract holds for its columns: the company's ratios of the current
 * reporting period and, for bonds, the issuer's data. Either is null until it has been received.
 */
public class Fundamentals {
    private RatiosPeriod ratiosPeriod;
    private IssuerData issuerData;

    public RatiosPeriod getRatiosPeriod() {
        return ratiosPeriod;
    }

    public void setRatiosPeriod(RatiosPeriod ratiosPeriod) {
        this.ratiosPeriod = ratiosPeriod;
    }

    public IssuerData getIssuerData() {
        return issuerData;
    }

    public void setIssuerData(IssuerData issuerData) {
        this.issuerData = issuerData;
    }
}
