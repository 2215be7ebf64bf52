package feature.optionhedger;

/**
 * The expander of a line that is either an underlying with account lines under it, or an account
 * line.
 */
public class UnderlyingOrAccount {
    public static enum ExpansionState {
        /** No account lines, so nothing to expand. */
        NEED_NOT,
        CONDENSED,
        EXPANDED,
        /** An account line under an underlying. */
        CHILD_ROW
    }
}
