/*
 * A button that owns a heavyweight title popup menu invoked from a given container; clicking it
 * opens the menu through a MenuEntry listener unless it is built menu-only, in which case
 * subclasses such as WindowGroupButton show the popup themselves. main builds a demo frame holding
 * one window group button.
 */
package trader.common;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.WindowConstants;

import belvalio.WindowGroup;

import veldaren.TitlePopupMenu;

import trader.common.tag.TagConstants;

public
class ActionHandler extends JButton {
    private final JPopupMenu popup;

    protected JPopupMenu getPopup() {
        return popup;
    }

    public
    ActionHandler(Container owner, boolean initialiseMenuOnly) {
        super ();
        this .popup = new TitlePopupMenu();
        // Forces a heavyweight window for the popup instead of a lightweight one.
        popup.setLightWeightPopupEnabled(false);
        popup.setInvoker(owner);

        // When initialiseMenuOnly is true no action listener is added, so clicking the button does
        // nothing until the caller opens the popup itself.
        if (!initialiseMenuOnly) {
            this.addActionListener(new MenuEntry(this, owner));
        }
    }

    public void showPopup(Component c, int x, int y) {
        popup.show(c, x, y);
    }

    /** Opens the popup at a point of the window, as the title bar does for its buttons. */
    public void showAt(Window window, int x, int y) {
        showPopup(window, x, y);
    }

    public static
    void main(String[] args) {
        JFrame frame = new JFrame( "Test");

        Container cpane = frame.getContentPane();
        cpane.setLayout(new BorderLayout());

        WindowGroupButton button = new WindowGroupButton(frame, WindowGroup.GROUP_1, TagConstants.WINDOW_GROUP_TOOLTIP);
        cpane.add(button, BorderLayout.EAST);

        frame.pack();
        frame.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
        frame.setVisible(true);
    }

	/**
	 * Detaches the action from each menu item directly in the popup; the items stay in the menu,
	 * and children that are not JMenuItem, such as separators, are skipped.
	 */
	public void clearItemActions() {
		for (final Component child : popup.getComponents()) {
			if (child instanceof JMenuItem) {
				((JMenuItem) child).setAction(null);
			}
		}
	}
}
