package feature.clearing.profiles;

import feature.clearing.ClearingLookup;

import norrivio.attribs.Clearing;

/**
 * One path of a clearing profile: the clearing it takes and the records it is looked up in
 * (null when it is looked up in the view's own records).
 */
public class ClearingProfileEntry {
    private final Clearing clearing;
    private final ClearingLookup registry;

    public ClearingProfileEntry(Clearing clearing, ClearingLookup registry) {
        this.clearing = clearing;
        this.registry = registry;
    }

    public Clearing getClearing() {
        return clearing;
    }

    public ClearingLookup getRegistry() {
        return registry;
    }
}
