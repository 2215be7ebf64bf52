/*
 * Menu animator bound to a company options panel; its acceptsComponent override returns true, so
 * it rejects no component.
 */
package feature.company;

import javax.swing.JComponent;
import javax.swing.JPanel;

import feature.selector.menu.AbstractMenuAnimator;

class CompanyOptionMenu extends AbstractMenuAnimator {

	final CompanyOptionsPanel owner;

	CompanyOptionMenu(CompanyOptionsPanel owner, JPanel header, int height) {
		super(header, height);
		this.owner = owner;
	}

	@Override
	protected boolean acceptsComponent(JComponent c) {
		return true;
	}
}
