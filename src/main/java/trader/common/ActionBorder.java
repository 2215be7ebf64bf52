package trader.common;

import java.awt.Component;
import java.awt.Graphics;
import java.util.List;

import javax.swing.AbstractButton;
import javax.swing.JButton;

import trader.action.TraderAction;

/**
 * A grouped border whose top edge carries buttons of actions.
 */
public class ActionBorder extends GroupedBorder {
    private Component host;

    public ActionBorder(boolean framed, boolean compact) {
        super(null, null, null, framed, compact);
    }

    public static ActionBorder create(TraderAction[] actions, boolean framed, boolean compact) {
        ActionBorder border = new ActionBorder(framed, compact);
        if (actions != null)
            for (int i = 0; i < actions.length; i++)
                border.addAction(actions[i]);
        return border;
    }

    /** Detaches the buttons from their actions and empties the row. */
    public void dispose() {
        List components = getComponents();
        for (int i = 0; i < components.size(); i++) {
            Component component = (Component) components.get(i);
            if (component instanceof AbstractButton)
                ((AbstractButton) component).setAction(null);
        }
        clearActions();
    }

    /** Puts the button into the row at the given place (at its end when the row is shorter). */
    public void addButton(JButton button, int index) {
        List components = getComponents();
        components.add(Math.max(0, Math.min(index, components.size())), button);
        refresh();
    }

    public void removeButton(JButton button) {
        getComponents().remove(button);
        refresh();
    }

    /** Lays out and paints the row again on the component the border was last painted on. */
    public void refresh() {
        if (host != null) {
            host.revalidate();
            host.repaint();
        }
    }

    public void paintBorder(Component c, Graphics g, int x, int y, int width, int height) {
        host = c;
        super.paintBorder(c, g, x, y, width, height);
    }
}
