package jclient.action;

import jclient.ClientApp;

import jhelp.HelpTopics;

import trader.common.tag.DescriptionTag;

/**
 * Menu of the rapid entry panels: its items ask the listener to show the rapid combo entry or the
 * rapid stock and option entry, then the menu takes its items' states again.
 */
public class RapidMenu extends ChildAwareMenu {

    /** Shows the rapid entry panels that the menu's items ask for. */
    public interface Listener {
        void onShowRapidCombo();

        void onShowRapidStkAndOpt();
    }

    private final Listener listener;

    public RapidMenu(final ClientApp client, final DescriptionTag tag, final Listener listener) {
        super(client, tag);
        this.listener = listener;
        addAction(new ShowRapidComboAction(this, new DescriptionTag("Rapid_Combo_Entry"), HelpTopics.HELP_FILE));
        addAction(new ShowRapidStkOptAction(this, new DescriptionTag("Rapid_Stock_and_Option_Entry"), HelpTopics.HELP_FILE));
        finishMenu();
    }

    static Listener getListener(RapidMenu menu) {
        return menu.listener;
    }

    /** Called after an item's panel is shown: the items' enabled states follow the new state. */
    void afterAction() {
        updateEnabled();
    }
}
