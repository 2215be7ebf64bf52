package jalrorio;

import jclient.Contract2;

/**
 * Matches an order's contract against a contract: the same contract id.
 */
public class ComboMatcher {
    public static boolean matches(Contract2 contract, Contract2 other) {
        if (contract == null || other == null) {
            return false;
        }
        return contract == other || contract.getConId() == other.getConId();
    }
}
