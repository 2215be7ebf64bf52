package jclient;

/** A panel whose data goes into its target (a table, say) on the event thread (TableRefresher). */
public class RefreshablePanel {
    /** What shows the panel's data. */
    public interface Target {
        void update(Object data);
    }

    private final Target target;
    private volatile Object data;

    public RefreshablePanel(Target target) {
        this.target = target;
    }

    /** Takes new data; the target shows it on the event thread. */
    public void setData(Object data) {
        this.data = data;
        javax.swing.SwingUtilities.invokeLater(new TableRefresher(this));
    }

    static Target targetOf(RefreshablePanel panel) {
        return panel.target;
    }

    static Object dataOf(RefreshablePanel panel) {
        return panel.data;
    }
}
