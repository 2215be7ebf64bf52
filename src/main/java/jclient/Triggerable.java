package jclient;

public class Triggerable {

    private boolean conditionMet;

    public boolean shouldRetain() { return false; }

    public void onTrigger() {}

    public void onCancel() {}

    public boolean isExclusive() { return false; }

    public void trigger() {}

    public boolean isBlinkEnabled() { return false; }

    public void triggerBlink() {}

    public boolean isConditionMet() {
        return conditionMet;
    }
}
