/*
 * Animates only menu items that are hidden: those with a hidden menu UI, a HideableMenuItemUI that
 * is not shown, or components that are both HideableMenu and AnimatableItem. When the animation
 * ends it reapplies the layout of the owner's root popup if it is an AnimatedPopupMenu.
 */
package feature.selector.menu;

import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.plaf.ButtonUI;

import veldaren.menu.AnimatableItem;
import veldaren.menu.HideableMenu;
import veldaren.menu.HideableMenuItemUI;

class MenuItemHidingAnimator extends AbstractMenuAnimator {
	final MenuController owner;
	
	MenuItemHidingAnimator(MenuController p, JComponent cmp){
		super(cmp);
		owner = p;
	}

	@Override
	protected boolean acceptsComponent(JComponent comp) {
		if (comp instanceof JMenuItem) {
			JMenuItem item = (JMenuItem) comp;
			ButtonUI ui = (ButtonUI) item.getUI();
			if (ui instanceof HiddenMenuUI
					|| ui instanceof HiddenMenuItemUI
					|| ui instanceof HideableMenuItemUI && !((HideableMenuItemUI)ui).isShown()
					|| comp instanceof HideableMenu && comp instanceof AnimatableItem
					) {
				return true;
			}
		}
		return false;
	}

	@Override
	protected void onFinished() {
		super.onFinished();
		// The manager's root is required to be a JPopupMenu here, or this cast throws.
		JPopupMenu curPopup = (JPopupMenu) MenuController.getManager(owner).getRootComponent();
		if (curPopup instanceof AnimatedPopupMenu) {
			((AnimatedPopupMenu)curPopup).applyLayout();
		}
	}
}
