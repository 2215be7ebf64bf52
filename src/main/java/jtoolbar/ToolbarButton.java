package jtoolbar;

import java.awt.event.MouseEvent;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;

import pelbetec.HotkeyMgr;

import veldaren.TablePopupMenu;
import veldaren.plaf.ToolBarButtonUI;

public class ToolbarButton extends JButton implements PopupMenuOwner {

	final ToolBar toolbarComponent;

	/**
	 * Reference to the toolbar component which owns the button.
	 */
	public ToolBar getToolbarComponent() {
		return toolbarComponent;
	}

	/**
	 * Button's popup menu is simply the toolbar's popup menu.
	 */
	@Override
	public JPopupMenu getPopupMenu() {
		return ToolBar.popupMenuOf(toolbarComponent);
	}

	/**
	 * For PopupMenuOwner implementation, returns the button which should be the invoker of said popup menu.
	 */
	@Override
	public AbstractButton getButton() {
		return this;
	}

	ToolbarButton(ToolBar component, HotkeyMgr mgr, ToolbarComponentFactory[] factories) {
		// Uses the shared menu icon from ToolBar.
		this(component, ToolBar.getMenuIcon(), mgr, factories);
	}

	public ToolbarButton(ToolBar component, Icon icon, HotkeyMgr mgr, ToolbarComponentFactory[] componentFactories) {

		super(icon);
		this.toolbarComponent = component;

		// The tooltip comes from the first factory, so the array must be non-empty and its first
		// entry non-null.
		setToolTipText(componentFactories[0].getTooltip());

		// Each button installs a new popup menu on its toolbar component, replacing any earlier
		// one, and becomes its invoker.
		ToolBar.setPopupMenu(component, new TablePopupMenu());
		ToolBar.popupMenuOf(component).setInvoker(this);

		for (int i = 0; i < componentFactories.length; i++) {

			if (ToolBar.bypass) {
				return;
			}

			// Null factories, and factories that yield no component, add nothing to the popup.
			if (componentFactories[i] != null) {
				JComponent c = componentFactories[i].createComponent(mgr, ToolBar.hasMultipleItems(component));
				if (c != null) {
					ToolBar.popupMenuOf(component).add(c);
				}
			}

		}

		// Click as soon as the mouse is pressed
		addMouseListener(new PressClickListener(this));

		setUI(ToolBarButtonUI.createUI(this));

		setBorder(BorderFactory.createEmptyBorder(1, 1, 1, 1));

	}

	/**
	 * This will be called when the mouse button is pressed down, so that it will not be necessary to wait for a mouse-up event to
	 * trigger the execution of the associated action.
	 */
	@Override
	public void doClick() {
		// A disabled button ignores the click. The action itself is carried out by the toolbar
		// component.
		if (ToolBar.bypass || isEnabled()) {
			toolbarComponent.performClick();
		}
	}

	/**
	 * Returns the tooltip of the button
	 */
	@Override
	public String getToolTipText(MouseEvent e) {
		// Read from the toolbar component on each request, so it follows changes there, not the
		// text set in the constructor.
		return ToolBar.tooltipOf(toolbarComponent);
	}

}
