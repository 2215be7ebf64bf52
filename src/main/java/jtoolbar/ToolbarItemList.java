/*
 * Vector of toolbar items that also serves as an ItemListHolder; reads and inserts clamp indexes
 * that are out of range instead of throwing.
 */
package jtoolbar;

import feature.configure.data_holders.ItemListHolder;
import feature.configure.data_holders.ToggleableItem;

import java.util.List;
import java.util.Vector;

/**
 * Container for multiple toolbar item instances.
 */
@SuppressWarnings("serial")
public class ToolbarItemList extends Vector implements ItemListHolder {

	public ToolbarItemList(ToolbarItem[] items) {
		for (int i = 0; i < items.length; i++) {
			add(items[i]);
		}
	}

	public boolean addActiveItems(List defaultItems) {

		// Appends in order only the items that report themselves active; returns true once the
		// loop ends.
		for (ToggleableItem item : (List<ToggleableItem>) defaultItems) {

			boolean active = item.isActive();
			if (ToolBar.bypass) {
				return active;
			}
			if (active) {
				add(item);
			}

		}
		return true;
	}

	public ToolbarItemList() {
	}

	public ToolbarItem getItemAt(int index) {
		// An index past the end reads the last element, so size 3 and index 7 give element 2. An
		// empty list or a negative index still throws.
		return (ToolbarItem) super.get(index >= size() ? size() - 1 : index);
	}

	public void addSeparatorAfter(int index) {
		ToggleableItem s = new SeparatorItem();
		s.toggleActive();
		add(index + 1, s);
	}

	public void insertItem(int index, Object item) {
		if (index < 0) {
			super.add(0, item);
		} else if (index >= size()) {
			// A past-the-end index inserts before the last element: with size 3 and index 5 the
			// item goes to position 2. An empty list inserts at 0.
			super.add(size() == 0 ? 0 : size() - 1, item);
		} else {
			super.add(index, item);
		}
	}

	private static final long serialVersionUID = 1L;

}
