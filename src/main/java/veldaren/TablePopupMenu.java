/*
 * Popup menu that refreshes a traverser every time it is shown; the traverser's visitor activates
 * each MenuItemWrapper it encounters. Helpers add TagItem entries and show the menu either at the
 * mouse or at the right middle of a table's active editor. TradeAction actions build their own
 * menu items. The row index and buttons are delegated to a ChainTableHolder bound to this menu.
 */
package veldaren;

import java.awt.Component;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JTable;

import trader.action.TradeAction;
import trader.common.tag.TagItem;

import obtator.trader.common.traverse.ComponentVisitor;
import obtator.trader.common.traverse.TraverseUtils;
import obtator.trader.common.traverse.Traverser;

public class TablePopupMenu extends TitlePopupMenu implements MenuController 	 {
	/**
	 * One visitor instance is shared by all menus; it holds no state.
	 */
	private static final ComponentVisitor ACTION_VISITOR = new MenuItemActivator();
	/**
	 * The traverser is attached to this menu during field initialisation.
	 */
	private final Traverser traverser = TraverseUtils.attach(TablePopupMenu.ACTION_VISITOR, this);
	private final ChainTableHolder popupHandler = new ChainTableHolder(this);

	@Override
	public void show(Component c, int x, int y) {
		// showForMouse and showForTable both route through this override, so the refresh runs
		// before every showing from them.
		refreshTraverse();
		super.show(c, x, y);
	}

	public void showForMouse(MouseEvent e) {
		show(e.getComponent(), e.getX(), e.getY());
	}
	
	public void showForTable(JTable table) {
		Point loc = new Point(0,0);
		// While editing, the menu opens at the editor's right middle, and the editor is removed
		// with focus returned to the table. Otherwise it opens at the table's origin.
		if (table.isEditing()) {
			// The bounds are read before removeEditor, while the editor component still exists.
			loc = rightMiddleOf(((JComponent)table.getEditorComponent()).getBounds());
			table.removeEditor();
			table.requestFocus();
		}
		show(table, loc.x, loc.y);
	}
	
	/**
	 * For bounds (10, 20, 100, 30) the result is (110, 35). An odd height such as 31 gives 35.5,
	 * which the compound assignment truncates to 35.
	 */
	public static Point rightMiddleOf(Rectangle bounds) {
		Point p = bounds.getLocation();
		p.x += bounds.getWidth();
		p.y += bounds.getHeight()/2;
		return p;
	}

	private void refreshTraverse() {
		traverser.refresh();
	}

	public void addItem(String label, boolean flat, ActionListener action) {
		JMenuItem item = new TagItem(label, flat);
		item.addActionListener
			(action);
		add(item);
	}
	
	public void insertItem(String label, boolean flat, ActionListener action, int position) {
		JMenuItem item = new TagItem(label, flat);
		item.addActionListener
			(action);
		// position is an index among the menu's existing components.
		insert(item, position);		
	}
	
	/**
	 * Factory returning a new menu that already holds one item.
	 */
	public static TablePopupMenu createItem(String label, boolean flat, ActionListener action) {
		TablePopupMenu menu = new TablePopupMenu();
		menu.addItem(label, flat, action);
		return menu;
	}

	@Override
	protected final JMenuItem createActionComponent(Action a) {
		// Non-trade actions get the default menu item.
		if (!(a instanceof TradeAction)) {
			return super.createActionComponent(a);
		}
		return ((TradeAction)a).createMenuItem();
	}
	
	public void attachOwner() {
		// Registers this menu with PopupOwner.
		PopupOwner.register(this);
	}

	public final int getRowIndex() {
		return popupHandler.getRowIndex();
	}
	
	public final AbstractButton getButtonAt(int index) {
		return popupHandler.getButtonAt(index);
	}
}
