package jclient;

import feature.company.issuer.IssuerInfo;

/** Hands the issuer that came for a row's contract to the contract and the row, which then listens to it. */
public class IssuerCallback {
    private final QuoteRow row;

    public IssuerCallback(QuoteRow row) {
        this.row = row;
    }

    public void onIssuer(Contract2 contract, IssuerInfo issuer) {
        contract.getCompanyInfo().setIssuer(issuer);
        issuer.addListener(row);
        row.onIssuerChanged(null);
    }
}
