package veldaren.table;

/** The owner of a menu tree shown in a combo popup: the tree's root, the node now chosen, and the choice. */
public interface LogicChangeListener {
	MenuContext getRoot();

	MenuContext getCurrent();

	void select(MenuContext node);

	static MenuContext getRoot(LogicChangeListener owner) {
		return owner.getRoot();
	}
}
