package feature.clearing;

import norrivio.attribs.Clearing;

/** The answer to a clearing request: the clearing that the execution takes instead of its unresolved one. */
public class ClearingOverrides {
    private final Clearing clearing;

    public ClearingOverrides(Clearing clearing) {
        this.clearing = clearing;
    }

    public Clearing getClearing() {
        return clearing;
    }
}
