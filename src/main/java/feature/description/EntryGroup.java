package feature.description;

import trader.common.tag.DescriptionTag;

/**
 * A group of description entries, shown in the order of its priority.
 */
public class EntryGroup extends DescriptionEntry {
    private int priority;

    public EntryGroup(DescriptionTag id) {
        super(id);
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }
}
