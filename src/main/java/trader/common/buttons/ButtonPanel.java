package trader.common.buttons;

import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;

import pelbetec.selection.ActionStateProvider;
import pelbetec.selection.SelectionSnapshot;

import trader.common.tag.DescriptionTag;
import trader.configuration.data.TraderConfig;
import trader.configuration.data.button.ButtonsMgr;

/**
 * The row of order buttons of a tool: one button per action of its buttons manager, laid out
 * left to right; ButtonsPanel places the row above or below the content. Buttons that do not fit the width
 * go to a popup opened from a last "more" button. The current selection decides which buttons are
 * enabled.
 */
@SuppressWarnings("serial")
public class ButtonPanel extends JPanel {
    private final ButtonsMgr mgr;
    private final List items = new ArrayList();
    private final List buttons = new ArrayList();
    private final JPopupMenu popup = new JPopupMenu();
    private final JButton moreButton;
    private final Runnable refreshTask = new Runnable() {
        public void run() {
            applySelection();
        }
    };
    private SelectionSnapshot selection;

    public ButtonPanel(TraderConfig config, ButtonsMgr mgr, int orientation, DescriptionTag title) {
        super(new FlowLayout(FlowLayout.LEFT, 2, 2));
        this.mgr = mgr;
        moreButton = new JButton(new PopupAction(this, ">>", null));
        addComponentListener(new ResizeRefresher(this));
        onButtonsChanged();
    }

    /** The actions of the buttons, in the manager's order. */
    public List getItems() {
        return items;
    }

    /** Builds the buttons again from the manager's actions. */
    public void onButtonsChanged() {
        items.clear();
        buttons.clear();
        for (Iterator i = mgr.getButtons().iterator(); i.hasNext();) {
            Action action = (Action) i.next();
            items.add(action);
            buttons.add(new JButton(action));
        }
        applySelection();
        SwingUtilities.invokeLater(new LayoutRefreshTask(this));
    }

    /**
     * Places the buttons that fit the panel's width; the others become items of the popup of the
     * "more" button.
     */
    public void updateLayout() {
        removeAll();
        popup.removeAll();
        FlowLayout layout = (FlowLayout) getLayout();
        int width = getWidth() > 0 ? getWidth() : Integer.MAX_VALUE;
        int moreWidth = moreButton.getPreferredSize().width + layout.getHgap();
        int used = layout.getHgap();
        for (int i = 0; i < buttons.size(); i++) {
            JButton button = (JButton) buttons.get(i);
            int next = used + button.getPreferredSize().width + layout.getHgap();
            boolean last = i == buttons.size() - 1;
            if (popup.getComponentCount() == 0 && (last ? next <= width : next + moreWidth <= width)) {
                add(button);
                used = next;
            } else {
                popup.add(new JMenuItem((Action) items.get(i)));
            }
        }
        if (popup.getComponentCount() > 0)
            add(moreButton);
        revalidate();
        repaint();
    }

    public void onSelectionChanged(SelectionSnapshot snapshot) {
        selection = snapshot;
        SwingUtilities.invokeLater(refreshTask);
    }

    /** What a position allows may have changed: the selection is judged again. */
    public void onPositionChanged() {
        SwingUtilities.invokeLater(refreshTask);
    }

    /** Runs the action of the button whose command the event names. */
    public void routeAction(ActionEvent e) {
        Action action = find(e.getActionCommand());
        if (action != null && action.isEnabled())
            action.actionPerformed(e);
    }

    /** A command from a menu or a hotkey goes to its button the same way. */
    public void routeCommand(ActionEvent e) {
        routeAction(e);
    }

    public void dispose() {
        popup.setVisible(false);
        removeAll();
        items.clear();
        buttons.clear();
    }

    private Action find(String command) {
        for (Iterator i = items.iterator(); i.hasNext();) {
            Action action = (Action) i.next();
            Object key = action.getValue(Action.ACTION_COMMAND_KEY);
            if (command != null && (command.equals(key) || command.equals(action.getValue(Action.NAME))))
                return action;
        }
        return null;
    }

    /** The actions that judge the selection themselves are enabled as it allows. */
    private void applySelection() {
        if (selection == null)
            return;
        for (Iterator i = items.iterator(); i.hasNext();) {
            Object item = i.next();
            if (item instanceof ActionStateProvider)
                ((Action) item).setEnabled(((ActionStateProvider) item).isEnabledFor(selection));
        }
    }

    static void refreshOf(ButtonPanel panel) {
        SwingUtilities.invokeLater(panel.refreshTask);
    }

    static JPopupMenu getPopup(ButtonPanel panel) {
        return panel.popup;
    }

    static SelectionSnapshot selectionOf(ButtonPanel panel) {
        return panel.selection;
    }

    static Runnable refreshTaskOf(ButtonPanel panel) {
        return panel.refreshTask;
    }

    static List itemsOf(ButtonPanel panel) {
        return panel.items;
    }

    static List buttonsOf(ButtonPanel panel) {
        return panel.buttons;
    }

    /** The selection the buttons were last judged against; EMPTY before any. */
    public SelectionSnapshot getSelection() {
        return selection != null ? selection : SelectionSnapshot.EMPTY;
    }
}
