package jclient;

/** An alert frame that shows its alert as triggered when asked, while its alert should trigger (AlertFrameRunnable). */
public interface AlertFrameTriggerable {
    boolean shouldTrigger();

    void trigger();

    static boolean shouldTrigger(AlertFrameTriggerable frame) {
        return frame.shouldTrigger();
    }

    static void trigger(AlertFrameTriggerable frame) {
        frame.trigger();
    }
}
