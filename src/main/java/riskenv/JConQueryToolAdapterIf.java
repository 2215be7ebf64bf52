package riskenv;

/**
 * The portfolio query tool of the risk navigator.
 */
public interface JConQueryToolAdapterIf {
    /**
     * Clones the real portfolio of the account at the index for a what-if check.
     */
    void clonedRealPf(int index);

    boolean isMultiClearedAccount();
}
