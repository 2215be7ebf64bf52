package veldaren.table;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** A node of a menu tree: its label, the hotkey it is bound to (null for none) and its child nodes. */
public class MenuContext {
	private final String label;
	private final String key;
	private MenuContext parent;
	private final List children = new ArrayList();

	public MenuContext(String label, String key) {
		this.label = label;
		this.key = key;
	}

	public void add(MenuContext child) {
		child.parent = this;
		children.add(child);
	}

	public MenuContext getParent() {
		return parent;
	}

	public String getKey() {
		return key;
	}

	public String getLabel() {
		return label;
	}

	public List getChildren() {
		return Collections.unmodifiableList(children);
	}

	public int getChildCount() {
		return children.size();
	}

	@Override
	public String toString() {
		return label;
	}
}
