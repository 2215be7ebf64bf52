package jclient;

import jcolumn.ArLayout;
import jcolumn.Layout;

/** Finds the session's own layout (the settings' layout list) for a layout of the same name. */
public class LayoutRegistry {
    private final AppContext context;

    LayoutRegistry(AppContext context) {
        this.context = context;
    }

    /** The settings' layout of the layout's name; the layout itself when the settings hold none of that name. */
    public Layout resolve(Layout layout) {
        belvalio.UISettings ui = context.getSettings() == null ? null : context.getSettings().getLayouts();
        ArLayout layouts = ui == null ? null : ui.getLayoutMgr();
        Layout found = layouts == null || layout == null ? null : layouts.findLayout(layout.getName());
        return found != null ? found : layout;
    }
}
