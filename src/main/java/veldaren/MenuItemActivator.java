/*
 * Traversal visitor that calls activate on each MenuItemWrapper it enters; it ignores other
 * components and the leave step.
 */
package veldaren;

import java.awt.Component;

import obtator.trader.common.traverse.ComponentVisitor;

class MenuItemActivator implements ComponentVisitor
{
	public void enter(Component c) {
		if (c instanceof MenuItemWrapper) {
			MenuItemWrapper wrap = (MenuItemWrapper)c;
			wrap.activate();
		}
	}
	
	public void leave(Component c) {
	}
}
