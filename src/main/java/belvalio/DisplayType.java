package belvalio;

/**
 * How prices are displayed: as prices, or for EFP and SLB contracts as rates.
 */
public enum DisplayType {
    NORMAL,
    COMPOUND_RATE,
    ANNUALIZED_RATE,
    SLB_FEE_RATE,
    SLB_REBATE_RATE;

    /**
     * Every display type is a valid choice, so there is nothing to reject.
     */
    public void validate() {
    }
}
