package feature.timerange;

import feature.description.DescriptionEntry;
import feature.description.EntryGroup;
import trader.common.tag.DescriptionTag;

/**
 * An entry group for a combo, holding its legs and a priority.
 */
public class ComboInstrument extends EntryGroup {

    /**
     * The legs array is stored as passed, not copied, and getLegs returns that same array.
     */
    public ComboInstrument(DescriptionTag id, DescriptionEntry[] legs, int priority) {
        super(id);
        setPriority(priority);
        this.legs = legs;
    }

    @Override
    public DescriptionEntry[] getLegs() {
        return legs;
    }

    private final DescriptionEntry[] legs;

    @Override
    public boolean isCombo() {
        // Always true for this group type, unlike the plain entry group.
        return true;
    }

}
