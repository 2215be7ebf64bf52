/*
 * Basic text caret tied to a FundamentalsPanel; it overrides only adjustVisibility, so all other
 * caret behaviour comes from BasicCaret.
 */
package feature.company.fundamentals.ui;

import java.awt.Rectangle;

import javax.swing.plaf.basic.BasicTextUI;

class NonScrollingCaret extends BasicTextUI.BasicCaret {
	final FundamentalsPanel owner;

	NonScrollingCaret(final FundamentalsPanel panel) {
		this.owner = panel;
	}

	// caret moves never scroll the text component
	@Override
	protected void adjustVisibility(final Rectangle bounds) {
	}
}
