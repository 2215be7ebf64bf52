/*
 * Builds the entry list for one toolbar. The given items come first, each made visible. After them
 * comes every other known toolbar entry that is not removed, made invisible and placed after the
 * nearest preceding entry in the global order. Entries hidden for this toolbar's id are skipped in
 * both passes, and filter returns true.
 */
package feature.configure.data_holders;

import java.util.Iterator;
import java.util.List;

import jtoolbar.JtsToolbar;

class ToolbarItemFilter extends jtoolbar.EntryList {
    final ToolbarOwner owner;

    ToolbarItemFilter (final ToolbarOwner owner) {
        super ();
        this.owner = owner;
    }

    @Override
    public boolean filter (List items) {
        for (final Iterator it = items.iterator (); it.hasNext ();) {
            final ToolbarEntry item = (ToolbarEntry) it.next ();
            if (item.isHiddenFor (owner.getToolbarId ()))
                continue;
            if (!item.isVisible ())
                item.toggleVisible ();
            add (item);
        }
        // entries not yet present are inserted after the last entry that was found
        int insertPos = 0;
        for (final Iterator it = JtsToolbar.allEntries.iterator (); it.hasNext ();) {
            final ToolbarEntry entry = (ToolbarEntry) it.next ();
            if (entry.isHiddenFor (owner.getToolbarId ()))
                continue;
            final int foundPos = indexOf (entry);
            if (foundPos != -1)
                insertPos = foundPos + 1;
            else {
                final boolean prior = entry.isVisible ();
                if (prior)
                    entry.toggleVisible ();
                if (!entry.isRemoved ())
                    add (insertPos++, entry);
            }
        }
        return true;
    }

}
