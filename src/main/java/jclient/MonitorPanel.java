package jclient;

/** The session's quote monitor: its rows are drawn again when how they show changes. */
public class MonitorPanel {
    private final AppContext context;

    MonitorPanel(AppContext context) {
        this.context = context;
    }

    public void refreshRows() {
        context.getDisplayNotifier().repaintAll();
    }
}
