package jtoolbar;

import java.util.ArrayList;
import java.util.List;

/** The entries of a toolbar, in their order; filter builds them from a list of items. */
public abstract class EntryList extends ArrayList {
    /** Takes the entries to show from the items; true when the list was built. */
    public abstract boolean filter(List items);
}
