/*
 * Toolbar button driven by an AppAction and tied to the ToolBar that owns it. Both constructors
 * record that owner and install a ToolBarButtonUI delegate.
 */
package jtoolbar;

import java.awt.event.MouseEvent;

import javax.swing.Icon;

import veldaren.ToolBarButton;
import veldaren.plaf.ToolBarButtonUI;
import trader.action.AppAction;

@SuppressWarnings("serial")
public class ToolbarActionButton extends ToolBarButton {

	final ToolBar toolbarComponent;

	/**
	 * The toolbar component to which this button belongs.
	 */
	public ToolBar getToolbarComponent() {
		return toolbarComponent;
	}

	ToolbarActionButton(ToolBar parent, AppAction action, String tip, Icon icon) {
		super(action, tip, icon);
		this.toolbarComponent = parent;
		setUI(ToolBarButtonUI.createUI(this));
	}

	ToolbarActionButton(ToolBar parent, AppAction action, String tip) {
		super(action, tip);
		this.toolbarComponent = parent;
		setUI(ToolBarButtonUI.createUI(this));
	}

	/**
	 * The tooltip is taken from the toolbar component.
	 */
	@Override
	public String getToolTipText(MouseEvent e) {
		// Read from the owning ToolBar on each request rather than from the tip given to the
		// constructor.
		return ToolBar.actionTooltipOf(toolbarComponent);
	}




}
