/*
 * Wraps a contract details list, swapping a null argument for an empty list so getDetails never
 * returns null.
 */
package jsecdef;

/** The contract details of a request. */
public class ContractDetailsResult {
    private final ContractDetailsList details;

    public ContractDetailsResult(ContractDetailsList details) {
        this.details = details == null ? new ContractDetailsList() : details;
    }

    public ContractDetailsList getDetails() {
        return details;
    }
}
