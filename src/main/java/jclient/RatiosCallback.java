package jclient;

import feature.company.ratios.RatiosPeriod;

/** Hands the ratios that came for a row's contract to the contract and the row, which then listens to them. */
public class RatiosCallback {
    private final QuoteRow row;

    public RatiosCallback(QuoteRow row) {
        this.row = row;
    }

    public void onRatios(Contract2 contract, RatiosPeriod ratios) {
        contract.getCompanyInfo().setRatios(ratios);
        ratios.addListener(row);
        row.onRatiosChanged(ratios);
    }
}
