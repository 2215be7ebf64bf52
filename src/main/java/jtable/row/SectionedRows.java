package jtable.row;

import java.util.HashMap;
import java.util.Map;

import jtable.basic.RowContainer;

/** A row tree split in named sections, each with its own section row (its totals). */
public class SectionedRows extends RowContainer {
    private final Map sections = new HashMap();

    /** The section row of that name; null when the tree has no such section. */
    public Object section(String name) {
        return sections.get(name);
    }
}
