package jclient;

/** Redraws the session's tables so that cells blink by the blink type now set, and stops the Trades button's blink when it no longer blinks. */
public class BlinkManager {
    private final AppContext context;

    BlinkManager(AppContext context) {
        this.context = context;
    }

    public void refresh() {
        context.getDisplayNotifier().repaintAll();
        if (toolbarBlinking != null)
            toolbarBlinking.checkBlinkState();
    }

    /** Blinks the toolbar's Trades button as executions come (the session's start makes it once). */
    private talrenex.trigger.ToolbarBlinkingMgr toolbarBlinking;

    public void start() {
        if (toolbarBlinking == null)
            toolbarBlinking = new talrenex.trigger.ToolbarBlinkingMgr(context);
    }
}
