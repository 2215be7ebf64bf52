package jclient;

/** Redraws the session's tables so that cells blink by the blink type now set. */
public class BlinkManager {
    private final AppContext context;

    BlinkManager(AppContext context) {
        this.context = context;
    }

    public void refresh() {
        context.getDisplayNotifier().repaintAll();
    }
}
