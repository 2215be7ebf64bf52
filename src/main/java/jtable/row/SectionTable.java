package jtable.row;

/** A table whose rows are grouped in named sections. */
public interface SectionTable {
    /** The row that heads the named section, or null when there is no such section. */
    Object getSection(String name);
}
