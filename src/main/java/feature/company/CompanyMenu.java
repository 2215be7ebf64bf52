/*
 * Menu animator bound to an account portfolio; its acceptsComponent override returns true, so it
 * rejects no component.
 */
package feature.company;

import javax.swing.JComponent;
import javax.swing.JPanel;

import feature.selector.menu.AbstractMenuAnimator;

class CompanyMenu extends AbstractMenuAnimator {

	final AccountPortfolio owner;

	CompanyMenu(AccountPortfolio owner, JPanel header, int height) {
		super(header, height);
		this.owner = owner;
	}

	@Override
	protected boolean acceptsComponent(JComponent c) {
		return true;
	}
}
