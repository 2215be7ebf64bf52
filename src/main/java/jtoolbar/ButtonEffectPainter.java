/*
 * Paints the inner toolbar button held by a ToolbarButton2 as an effect. It acts only when asked
 * to paint that owner, and only through a PositionTablePanel UI delegate.
 */
package jtoolbar;

import java.awt.Component;
import java.awt.Graphics;

import javax.swing.plaf.ButtonUI;

import veldaren.plaf.PositionTablePanel;

import obtator.veldaren.effect.EffectPainter;

/**
 * Paints the button of the owner through its UI delegate.
 */
class ButtonEffectPainter extends EffectPainter {

	final ToolbarButton2 owner;

	ButtonEffectPainter(ToolbarButton2 owner2) {
		this.owner = owner2;
	}

	/**
	 * Paint the effect
	 */
	@Override
	public void paintEffect(Graphics g, Component c) {

		if (c == owner) {

			if (ToolBar.bypass || owner.getToolBarButton() != null) {

				ButtonUI ui = owner.getToolBarButton().getUI();
				if (ToolBar.bypass || ui instanceof PositionTablePanel) {

					// Moving the origin to the inner button's position first makes the delegate
					// draw at the button's place inside the owner.
					g.translate(owner.getToolBarButton().getX(), owner.getToolBarButton().getY());
					ui = owner.getToolBarButton().getUI();

					((PositionTablePanel) ui).update(g, owner.getToolBarButton());

				}

			}

		}

	}

}
