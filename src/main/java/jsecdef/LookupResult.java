/*
 * Pairs an empty definition list, handed to the superclass, with its own contract list, which also
 * starts empty.
 */
package jsecdef;

/** The contracts one lookup found. */
public class LookupResult extends SecDefResult {
    private final ContractList contracts = new ContractList();

    public LookupResult() {
        super(new SecDefList());
    }

    public ContractList getContracts() {
        return contracts;
    }
}
