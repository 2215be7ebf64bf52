/*
 * Ordered list of menu entries whose add skips any entry already present, while the constructors
 * copy entries as given, duplicates included. matchesAll checks whether every entry supports an
 * order type.
 */
package jcolumn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;

import jclient.AppContext;

import jfix.OrderType;

public class UbCollection implements Iterable {
    private final ArrayList items;

    public int size() {
        return this.items.size();
    }

    public UbCollection() {
        this.items = new ArrayList();
    }

    public UbCollection(MenuEntry entry) {
        this.items = new ArrayList();
        this.items.add(entry);
    }

    public UbCollection(MenuEntry[] entries) {
        this.items = new ArrayList();
        this.items.addAll(Arrays.asList(entries));
    }

    /**
     * Presence is tested with ArrayList.contains, which uses equals and scans the whole list.
     */
    public void add(MenuEntry entry) {
        if(!this.items.contains(entry)) {
            this.items.add(entry);
        }
    }

    public MenuEntry get(int index) {
        return (MenuEntry)this.items.get(index);
    }

    public boolean remove(MenuEntry entry) {
        return this.items.remove(entry);
    }

    public void handleUpdate(AppContext context) {
    }

    public Iterator iterator() {
        return this.items.iterator();
    }

    public boolean contains(MenuEntry entry) {
        return this.items.contains(entry);
    }

    /**
     * With Column.flowFlag at 0, this returns false at the first entry that does not support the
     * type and true otherwise, including for an empty collection. For example, two entries of
     * which only the first supports the type give false.
     */
    public boolean matchesAll(OrderType type) {
        int flowFlag = Column.flowFlag;
        boolean result;
        for(MenuEntry entry : (ArrayList<MenuEntry>)this.items) {
            result = entry.supports(type);
            if(flowFlag == 0) {
                if(flowFlag == 0) {
                    if(result) {
                        if(flowFlag != 0) {
                            break;
                        }

                        continue;
                    }

                    result = false;
                }

                return result;
            }

            return result;
        }

        result = true;
        return result;
    }
}
