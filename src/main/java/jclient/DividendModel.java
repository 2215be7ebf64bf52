package jclient;

/** Whether dividends apply to a contract: to any contract not marked as paying none. */
public class DividendModel {
    public boolean supports(Contract2 contract) {
        return !contract.hasNoDividends();
    }
}
