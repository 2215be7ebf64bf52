package jtable.layout;

import jcolumn.Layout;

class LayoutRefresher implements LayoutRefreshListener {

    final LayoutController controller;

    /**
     * Create refresher for specific controller.
     *
     * @param controller a controller
     */
    LayoutRefresher(LayoutController controller) {
        this.controller = controller;
    }

    @Override
    public void onLayoutRefresh(Layout layout) {
        // Rebuilds the layout directly; the controller field is not used here.
        layout.rebuild();
    }
}
