package veldaren;

/** The tab UI of an action tabbed pane, for the pane and the placement of its tabs. */
public class NewTabPaneUI extends TabPaneUI {
    final ActionTabbedPane owner;
    final TabPlacement position;

    NewTabPaneUI(ActionTabbedPane owner, TabPlacement position) {
        this.owner = owner;
        this.position = position;
    }
}
