package jclient;

/** The session's UI helpers (the popup menus' feature items). */
public class UiManager {
    private final PopupHelper popupHelper;

    UiManager(AppContext context) {
        popupHelper = new PopupHelper(context);
    }

    public PopupHelper getPopupHelper() {
        return popupHelper;
    }

    /** The session's toolbar service (AppContext.getToolbarServices). */
    public ToolbarServices getToolbarSupport() {
        return AppContext.getInstance().getToolbarServices();
    }

    public ToolbarServices getToolRegistry() {
        return getToolbarSupport();
    }
}
