/*
 * Collects entries in the order they are added. getEntries builds a fresh array each call, so
 * later adds leave arrays already returned unchanged.
 */
package jfix;

import java.util.ArrayList;
import java.util.List;

/** A security definition message: its entries. */
public class SecDefMessage {
    private final List<SecDefEntry> entries = new ArrayList<SecDefEntry>();

    public void add(SecDefEntry entry) {
        entries.add(entry);
    }

    public int getCount() {
        return entries.size();
    }

    public SecDefEntry[] getEntries() {
        return entries.toArray(new SecDefEntry[entries.size()]);
    }
}
