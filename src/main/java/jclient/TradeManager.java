package jclient;

/** The session's trade display: its blink manager redraws the tables when the blink type changes. */
public class TradeManager {
    private final BlinkManager blinkManager;

    TradeManager(AppContext context) {
        blinkManager = new BlinkManager(context);
    }

    public BlinkManager getBlinkManager() {
        return blinkManager;
    }
}
