package jclient;

/** The company data windows of the session (the issuer panel of bond rows). */
public class CompanyFeatures {
    private final IssuerPanel issuerPanel = new IssuerPanel();

    public IssuerPanel getIssuerPanel() {
        return issuerPanel;
    }
}
