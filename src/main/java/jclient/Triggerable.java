package jclient;

public class Triggerable implements java.io.Serializable {

    private boolean conditionMet;

    public boolean shouldRetain() { return false; }

    public void onTrigger() {}

    public void onCancel() {}

    public boolean isExclusive() { return false; }

    /** One tick of a blink: the phase flips, then the blink is shown. */
    public void trigger() {
        toggleState();
        triggerBlink();
    }

    public boolean isBlinkEnabled() { return false; }

    public void triggerBlink() {}

    public boolean isConditionMet() {
        return conditionMet;
    }

    private boolean active;

    private boolean blinkOn;

    /** An active triggerable keeps being triggered; a deactivated one is dropped. */
    public void activate() {
        active = true;
    }

    public void deactivate() {
        active = false;
    }

    public boolean isActive() {
        return active;
    }

    public boolean isRunning() {
        return active;
    }

    /** Starts again from the off phase. */
    public void reset() {
        blinkOn = false;
        activate();
    }

    public void stop() {
        deactivate();
    }

    /** Flips between the blink phase and the normal phase; true when the blink phase begins. */
    public boolean toggleState() {
        blinkOn = !blinkOn;
        return blinkOn;
    }

    public boolean isBlinkOn() {
        return blinkOn;
    }

    /** The application's main window, which the triggered state shows on. */
    public ClientApp getApp() {
        return ClientApp.getInstance();
    }

    /** The phase the trigger set shows this triggerable in (on or off), read back by isConditionMet. */
    void setConditionMet(boolean conditionMet) {
        this.conditionMet = conditionMet;
    }

    /** Whether the user is to hear it while it shows (an alarm's warning sound). */
    public boolean isSoundEnabled() {
        return false;
    }

    /** The trigger's work is done: it shows once more, then ends (the trigger set drops it). */
    public void complete() {
        onTrigger();
        deactivate();
    }
}
