package veldaren;

import javax.swing.JPanel;

/** A panel told by its HierarchyWatcher when it starts or stops showing. */
public abstract class VisibilityTrackingPanel extends JPanel {
    protected abstract void showingChanged();

    static void onShowingChanged(VisibilityTrackingPanel panel) {
        panel.showingChanged();
    }
}
