/*
 * Builds one IssuerService from the given context at construction and returns that same instance
 * to every caller.
 */
package jclient;

/** The session's company data services. */
public class CompanyServices {
    private final IssuerService issuerService;

    public CompanyServices(AppContext context) {
        issuerService = new IssuerService(context);
    }

    public IssuerService getIssuerService() {
        return issuerService;
    }
}
