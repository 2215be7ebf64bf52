/*
 * Draws a menu item whose text is shifted right by offset and followed by a row of small
 * MenuButtons painted straight into the item. Size, painting and mouse handling all use each
 * button's x/y offsets. The caller forwards mouse moves to drive hover highlight and tooltips, and
 * mouse releases to fire the button under the pointer. The highlight state lives on the buttons
 * themselves, and resetButtons clears it. The buttons array must hold at least one button.
 */
package veldaren;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.plaf.basic.BasicMenuItemUI;

import jutils.StringUtils;

public class ButtonBarMenuItemUI extends BasicMenuItemUI {

	public static final Color HIGHLIGHT_COLOR = new Color(200, 74, 156);

	private final int offset;

	private final MenuButton[] buttons;

	/**
	 * May be null. Otherwise it names the button that also takes clicks landing in the gap between
	 * the text offset and the first button.
	 */
	private final Integer buttonIndex; 
	
	public ButtonBarMenuItemUI(int offset, MenuButton[] buttons, Integer buttonIndex) {
		this.buttons = buttons;
		this.offset = offset;
		this.buttonIndex = buttonIndex;
	}

	protected Color getHighlightColor() {
		return HIGHLIGHT_COLOR;
	}

	@Override
	protected Dimension getPreferredMenuItemSize(JComponent c, Icon checkIcon,
			Icon arrowIcon, int defaultTextIconGap) {
		Dimension dim = super.getPreferredMenuItemSize(c, checkIcon, arrowIcon,
				defaultTextIconGap);
		MenuButton lastButton = buttons[buttons.length - 1];

		// Width runs to the right edge of the last button plus 6 pixels. Example: offset 20, last
		// button at x 100 and 16 wide gives 142.
		int width = offset + MenuButton.getOffsetX(lastButton) + MenuButton.getButton(lastButton).getWidth() + 6;

		return new Dimension(width, dim.height);
	}

	@Override
	protected void paintMenuItem(Graphics g, JComponent c, Icon checkIcon,
			Icon arrowIcon, Color background, Color foreground,
			int defaultTextIconGap) {
		super.paintMenuItem(g, c, checkIcon, arrowIcon, background, foreground,
				defaultTextIconGap + offset);
		int position = 0;
		Color originalColor = g.getColor();

		obtator.veldaren.plaf.Theme theme = veldaren.plaf.Flags.getTheme();
		for (MenuButton btn : buttons) {
			// Translations add up, so subtracting the previous button's x moves the origin to this
			// button's x. For buttons at 40 and 60 the shifts are 40, then 20. The y shift is
			// undone after painting.
			g.translate(MenuButton.getOffsetX(btn) - position, MenuButton.getOffsetY(btn));
			if (!MenuButton.getButton(btn).isEnabled()){
				g.setColor(theme.disabledForeground());}
			// An enabled icon-only button paints just its icon. Disabled buttons and buttons with
			// text paint the whole component.
			if (MenuButton.getButton(btn).getIcon() != null
					&& StringUtils.isEmpty(MenuButton.getButton(btn)
							.getText())) {
				if (MenuButton.getButton(btn).isEnabled()) {
					MenuButton.getButton(btn).getIcon()
							.paintIcon(c, g, 0, 0);
				}else{
					MenuButton.getButton(btn).paint(g);
				}
			} else {
				MenuButton.getButton(btn).paint(g);
			}
			position = MenuButton.getOffsetX(btn);
			if (MenuButton.getOffsetY(btn) != 0) {
				g.translate(0, -MenuButton.getOffsetY(btn));
			}
			if (!MenuButton.getButton(btn).isEnabled()) {
				g.setColor(originalColor);
			}
		}
	}

	@Override
	protected void paintText(Graphics g, JMenuItem menuItem, Rectangle textRect,
			String text) {
		// Shifts the text right by offset and restores the origin afterwards, so later painting is
		// not moved.
		g.translate(offset, 0);
		super.paintText(g, menuItem, textRect, text);
		g.translate(-offset, 0);
	}

	private MenuButton findButtonAt(MouseEvent e) {
		for (MenuButton btn : buttons) {
			if (btn.contains(e)) {
				return btn;
			}
		}
		if (buttonIndex == null) {
			return null;
		}
		if (buttons.length <= buttonIndex) {
			return null;
		}
		// Example: offset 20 and first button at x 80. A click at x 50 maps to
		// buttons[buttonIndex], while a click at x 10 maps to nothing.
		if (e.getX() < offset) {
			return null;
		}
		if (e.getX() < MenuButton.getOffsetX(buttons[0])) {
			return buttons[buttonIndex];
		}
		return null;
	}

	public void handleMouseReleased(MouseEvent e) {
		if (e.getID() == MouseEvent.MOUSE_RELEASED) {
			MenuButton btn = findButtonAt(e);
			if (btn != null) {
				MenuButton.click(btn);				
			}
		}
	}

	/**
	 * Returns true when any highlight changed, telling the caller to repaint.
	 */
	public boolean handleMouseMoved(MouseEvent e) {
		boolean handled = false;
		boolean repaint = false;

		for (final MenuButton btn : buttons) {

			if (btn.contains(e)) {
				handled = true;
				setTip(e, MenuButton.getButton(btn).getToolTipText());
				if (!MenuButton.isHighlighted(btn)) {
					MenuButton.setHighlight(btn, getHighlightColor());
					repaint = true;
				}
			} else if (MenuButton.isHighlighted(btn)) {
				MenuButton.clearHighlight(btn);
				repaint = true;
			}
		}
		// The pointer is over no button, so the tooltip is cleared.
		if (!handled) {
			setTip(e, null);
		}
		return repaint;
	}

	private void setTip(MouseEvent e, String tip) {
		Component cmp = e.getComponent();
		if (cmp instanceof JComponent) {
			((JComponent) e.getComponent()).setToolTipText(tip);
		}
	}

	public void resetButtons() {
		for (final MenuButton btn : buttons) {
			MenuButton.clearHighlight(btn);
		}
	}
}
