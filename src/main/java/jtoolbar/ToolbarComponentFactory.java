package jtoolbar;

import javax.swing.JComponent;

import pelbetec.HotkeyMgr;

/**
 * <p>
 * For creating buttons in the toolbar component.
 * </p>
 *
 * @see ToolbarItem
 */
public interface ToolbarComponentFactory {

	/**
	 * May return null; ToolbarButton then adds nothing for this factory. multipleItems is
	 * ToolBar.hasMultipleItems for the owning component.
	 */
	JComponent createComponent(HotkeyMgr mgr, boolean multipleItems);

	String getTooltip();

	Class getComponentClass();

}
