/*
 * Animates only the child that is the manager's selected component, compared by identity on every
 * call.
 */
package feature.selector.menu;

import javax.swing.JComponent;

class SelectedItemAnimator extends AbstractMenuAnimator {
	final MenuController owner;
	
	SelectedItemAnimator(MenuController p, JComponent cmp){
		super(cmp);
		owner = p;
	}

	@Override
	protected boolean acceptsComponent(JComponent comp) {
		return comp == MenuController.getManager(owner).getSelectedComponent();
	}
}
