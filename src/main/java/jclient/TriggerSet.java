package jclient;

public class TriggerSet {

    private boolean hasTriggered;

    public boolean hasTriggered() {
        return hasTriggered;
    }

}
