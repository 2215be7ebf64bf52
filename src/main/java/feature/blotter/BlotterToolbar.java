package feature.blotter;

import javax.swing.JToggleButton;
import javax.swing.JToolBar;

import ji18n.Language;

/**
 * The blotter's toolbar with the toggle that shows or hides the order history.
 */
public class BlotterToolbar extends JToolBar {
    private final JToggleButton historyToggle = new JToggleButton(Language.get("History"));
    private boolean historyShown;

    public BlotterToolbar() {
        historyToggle.addActionListener(new ToolbarActionListener(this));
        add(historyToggle);
    }

    static boolean isHistoryShown(BlotterToolbar toolbar) {
        return toolbar.historyShown;
    }

    static JToggleButton getHistoryToggle(BlotterToolbar toolbar) {
        return toolbar.historyToggle;
    }

    /**
     * The history is shown while its toggle is selected.
     */
    static void handleAction(BlotterToolbar toolbar) {
        toolbar.historyShown = toolbar.historyToggle.isSelected();
    }
}
