package pelbetec;

/**
 * The olympiad quotes state a press of the private hotkey chose, handed to the task that applies it
 * off the event thread.
 */
class PrivateHotkeys$41 {
    private final boolean enabled;

    PrivateHotkeys$41(boolean enabled) {
        this.enabled = enabled;
    }

    static boolean a(PrivateHotkeys$41 state) {
        return state.enabled;
    }
}
