package feature.company.fundamentals;

import jutils.OkCancelDialog;

/**
 * A row of a sections table: one section, ticked in the sections dialog when the user keeps it among
 * the active ones. A section listed by itself (the panel's table lists the active sections) is its
 * own row.
 */
public class SectionEntry {
    private final transient HoverHandler section;
    private transient boolean selected;

    public SectionEntry(OkCancelDialog dialog, HoverHandler section, boolean selected) {
        this.section = section;
        this.selected = selected;
    }

    /** The row of a section that is itself the row. */
    protected SectionEntry() {
        this.section = null;
    }

    /** The section the row stands for. */
    public HoverHandler getAbstract() {
        return section != null ? section : (HoverHandler) this;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /** The section with its feature: key, subscription and whether the user may rename it. */
    public FundamentalsSection getSection() {
        return (FundamentalsSection) getAbstract();
    }

    public String getName() {
        return getAbstract().getName();
    }
}
