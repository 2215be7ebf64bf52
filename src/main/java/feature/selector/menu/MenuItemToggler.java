/*
 * Hides and shows menu items by swapping their UI and forcing collapsed preferred sizes. Hiding
 * saves the item's original UI once in a static map, then installs a hidden UI or marks a
 * HideableMenuItemUI as not shown, and for HideableMenu menus recurses into their items. Showing
 * restores the saved UI, clears the forced size and runs the item's MenuItemAction; unregisterItem
 * drops saved entries.
 */
package feature.selector.menu;

import java.awt.Color;
import java.awt.Dimension;
import java.util.HashMap;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.UIManager;
import javax.swing.plaf.ButtonUI;

import veldaren.menu.HideableMenu;
import veldaren.menu.HideableMenuItemUI;

public class MenuItemToggler {

	/**
	 * Static and shared across all menus, so entries stay until unregisterItem removes them.
	 */
	private static HashMap savedUis = new HashMap(); // <JMenuItem item, ButtonUI>
	
    /**
     * Both colors are read once from UIManager when the class loads.
     */
    private static Color disabledFadeColor = UIManager.getColor("Feature.disabledFadeColor");
    public static Color disabledHighContrastBackground = UIManager.getColor("Feature.disabledHighContrastBackground");

    /**
     * Hides or shows an item. 
     *
     */
    public static void setItemHidden(MenuContext con, JMenuItem item, boolean hidden) {
        // Also absorbs the nulls JMenu.getItem returns for children that are not menu items during
        // recursion.
        if (item == null) {
            return;
        }
        ButtonUI originalUI = (ButtonUI)savedUis.get(item);
        boolean isCustomUI = item.getUI() instanceof HideableMenuItemUI;
        if (hidden) {
            // Saving only when nothing is stored yet stops a second hide from replacing the
            // original UI with the hidden one.
            if (originalUI == null && !isCustomUI) {
                savedUis.put(item, item.getUI());
            }
            
            boolean isMenu = item instanceof JMenu;
            if (isMenu) {
            	item.setUI(new HiddenMenuUI());
            	if (item instanceof HideableMenu) {
            		JMenu menu = (JMenu)item;
            		for (int i = 0; i < menu.getMenuComponentCount(); i++) {
            			setItemHidden(con, menu.getItem(i), hidden);
            		}
            	}
            }
            else if (isCustomUI) {
            	((HideableMenuItemUI)item.getUI()).setShown(false);
            }
            else {
            	item.setUI(new HiddenMenuItemUI());
            }
            if (item.getParent() instanceof JMenuBar) {
            	// Items directly on a menu bar only collapse in width.
            	item.setPreferredSize(new Dimension(0, item.getPreferredSize().height));
            }
            else if ((item == con.getHoveredItem() || item == con.getOpenedItem())
            		&& (con.getOpenedItem() == null || con.getOpenedItem() == item
            				|| ((JMenu)con.getOpenedItem()).isPopupMenuVisible())) {
                // A hovered or open item keeps its width and collapses only in height.
                item.setPreferredSize(new Dimension(item.getPreferredSize().width, 0));
            }
            else {
                item.setPreferredSize(null);
            }
            if (!(item.getAction() instanceof MenuItemAction)) {
                MenuItemAction.attach(con.getTargetMenu(), con.getHandler(), item);
            }
        }
        else {
            // Items with a HideableMenuItemUI never had a UI saved, so they are only marked as
            // shown.
            if (originalUI != null && !isCustomUI) {
                item.setUI(originalUI);
            }
            else if (isCustomUI) {
	            	((HideableMenuItemUI)item.getUI()).setShown(true);
            }
            item.setPreferredSize(null);
            Action action = item.getAction();
            if (action instanceof MenuItemAction) {
                ((MenuItemAction)action).perform();
            }
        }
    }

    /**
	 * Removes any saved UI from an item and, if the item is a menu,
	 * from its direct items.
	 *  
	 * @param item the item to remove the UI from
	 */
	public static void unregisterItem(JMenuItem item) {
		if (item != null) {
			savedUis.remove(item);
		}
		if (item instanceof JMenu) {
			JMenu menu = (JMenu)item;
			for (int i = 0; i < menu.getItemCount(); i++) {
				savedUis.remove(menu.getItem(i));
			}
		}
	}

	static Color getDisabledFadeColor() {
		return disabledFadeColor;
	}


	

}
