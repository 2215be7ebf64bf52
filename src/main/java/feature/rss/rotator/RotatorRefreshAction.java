/*
 * Queued by scheduleRefresh: it activates the panel, moves to the next entry, shows it at full
 * progress, starts the shared animation and repaints.
 */
package feature.rss.rotator;

class RotatorRefreshAction implements RotatorAction {
    final NewsRotatorPanel panel;

    RotatorRefreshAction(NewsRotatorPanel panel) {
        this.panel = panel;
    }

    public void perform() {
        // Must come first, because updateEntry returns at once for an inactive panel.
        NewsRotatorPanel.setActive(this.panel, true);
        this.panel.updateEntry();
        this.panel.applyFade(1.0D, false);
        RotatorManager.getInstance().startAnimation();
        this.panel.repaint();
    }
}
