package jclient;

import java.awt.Component;

/** Lays out and redraws a window's view again (after a page was applied to it). */
public class ViewRefresher {
    private final Component view;

    public ViewRefresher(Component view) {
        this.view = view;
    }

    public void refresh() {
        view.invalidate();
        view.validate();
        view.repaint();
    }
}
