/*
 * ListModel view over a List. It reads the size and elements from the stored list on each call and
 * ignores listener registration, so views are never told about changes.
 */
package veldaren;

import java.util.List;

import javax.swing.ListModel;
import javax.swing.event.ListDataListener;

class ListModelAdapter implements ListModel {
	final List items;
	final ListOwner owner;

	ListModelAdapter(ListOwner owner, List items) {
		this.owner = owner;
		this.items = items;
	}
	
	public void removeListDataListener(ListDataListener l) {
	}
		
	public void addListDataListener(ListDataListener l) {
	}
	
	public Object getElementAt(int index) {
		// An out-of-range index throws from the list itself.
		return items.get(index);
	}
	
	public int getSize() {
		return items.size();
	}
}
