package jibtypes;

import norrivio.algo.Algorithm;

public enum AlgoStatus {
    MISSING,
    LOADED;

    /** The status of an algo as the session has it (AppContext.getAlgoState): missing until it is loaded. */
    public static AlgoStatus of(Algorithm state) {
        return state == null ? MISSING : LOADED;
    }
}
