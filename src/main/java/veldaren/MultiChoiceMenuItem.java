/*
 * Menu item whose UI is always a ButtonBarMenuItemUI that draws a horizontal row of choice slots.
 * Mouse and motion events are forwarded to that UI, and losing menu selection resets its buttons.
 * main builds a small demo frame with one item of each choice kind.
 */
package veldaren;

import java.awt.BorderLayout;
import java.awt.event.MouseEvent;

import javax.swing.ButtonGroup;
import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JRadioButton;

import trader.common.IconRegistry;

public class MultiChoiceMenuItem extends JMenuItem
{
	public static final int DEFAULT_SPACING = 5;

	private final ButtonBarMenuItemUI menuUI;

	public MultiChoiceMenuItem(String itemText, int y, int x, ChoiceItem[] items)
	{
		this(itemText, y, x, DEFAULT_SPACING, items, null);
	}

	public MultiChoiceMenuItem(String itemText, int y, int x, int spacing, ChoiceItem[] items, Integer maxItemInitHeight)
	{
		super(itemText);
		
		// The array is handed to the UI empty and filled below; the UI holds the same array, so it
		// sees the slots once they are filled.
		ChoiceSlot[] slots = new ChoiceSlot[items.length];
		// menuUI must be assigned before updateUI runs. JMenuItem's constructor already calls
		// updateUI while menuUI is still null, which is why it is called again at the end.
		menuUI = new ButtonBarMenuItemUI(y, slots, maxItemInitHeight);

		// Slots are placed left to right from x. For example, with x 4, spacing 5 and widths 20
		// and 30, the positions are 4 and 29.
		int position = x;
		for (int slotIndex = 0; slotIndex < items.length; slotIndex++) {
			{
				slots[slotIndex] = new ChoiceSlot(items[slotIndex]);
				slots[slotIndex].setPosition(position);
				position += slots[slotIndex].getWidth() + spacing;
			}
		}
		updateUI();
	}

	@Override
	public void updateUI()
	{
		// The look-and-feel's UI is ignored, so a look-and-feel change reinstalls the same
		// button-bar UI.
		super.setUI(menuUI);
	}

	@Override
	public void processMouseEvent(MouseEvent e)
	{
		super.processMouseEvent(e);
		// Every mouse event, not only releases, reaches the UI after normal menu processing.
		menuUI.handleMouseReleased(e);
	}

	@Override
	protected void processMouseMotionEvent(MouseEvent e)
	{
		// Repaints only when the UI reports a change, before the normal motion handling runs.
		if (menuUI.handleMouseMoved(e)) {
			repaint();
		}
		super.processMouseMotionEvent(e);
	}

	@Override
	public void menuSelectionChanged(boolean isIncluded)
	{
		super.menuSelectionChanged(isIncluded);
		// While the item remains in the selection path, the button state is kept.
		if (isIncluded) {
			return;
		}
		menuUI.resetButtons();
		repaint();
	}

	public static void main(String[] args)
	{
		JFrame frame = new JFrame();
		JMenuBar menuBar = new JMenuBar();
		JMenu menu = new JMenu("Multi Choice Test");

		menu.add(new JMenuItem("test"));
		JRadioButton rb1 = new JRadioButton("Radio1");
		JRadioButton rb2 = new JRadioButton("Radio2");
		ButtonGroup bg = new ButtonGroup();
		bg.add(rb1);
		bg.add(rb2);
		rb1.setSelected(true);

		int iconHeight = IconRegistry.DEFAULT.get().getIconHeight();
		ChoiceItem[] items = {new PlainChoice(iconHeight), new CheckedChoice(iconHeight), new BoxChoice(iconHeight),
			new DotChoice(iconHeight), new RadioChoice(rb1, iconHeight), new RadioChoiceAlt(rb2, iconHeight)};
		// Uses 110 as y and 4 as the first slot's x, with the default spacing.
		menu.add(new MultiChoiceMenuItem("Many choices", 110, 4, items));

		menuBar.add(menu);
		frame.getContentPane().add(menuBar, BorderLayout.NORTH);

		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.setSize(280, 100);
		frame.setVisible(true);
	}

}
