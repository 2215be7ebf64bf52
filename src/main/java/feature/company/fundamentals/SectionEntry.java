package feature.company.fundamentals;

import jutils.OkCancelDialog;

/** A row of the sections dialog: one section, ticked when the user keeps it among the active ones. */
public class SectionEntry {
    private final HoverHandler section;
    private boolean selected;

    public SectionEntry(OkCancelDialog dialog, HoverHandler section, boolean selected) {
        this.section = section;
        this.selected = selected;
    }

    /** The section the row stands for. */
    public HoverHandler getAbstract() {
        return section;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
