package jclient;

import java.util.ArrayList;
import java.util.List;

/**
 * The triggers of the alarm manager: each triggered alarm is shown on every update, in the phase
 * the update passes, until it is stopped; a stopped one is dropped and cancelled.
 */
public class TriggerSet {

    private final AlarmManager manager;
    private final List triggerables = new ArrayList();
    private boolean hasTriggered;

    public TriggerSet(AlarmManager manager, Object owner) {
        this.manager = manager;
    }

    public boolean hasTriggered() {
        return hasTriggered;
    }

    /** Starts showing the triggerable; one added twice is shown once. */
    static void add(TriggerSet set, Triggerable triggerable) {
        if (!set.triggerables.contains(triggerable)) {
            triggerable.activate();
            set.triggerables.add(triggerable);
        }
    }

    /** Stops and cancels every trigger. */
    static void clear(TriggerSet set) {
        for (int i = 0; i < set.triggerables.size(); i++) {
            Triggerable triggerable = (Triggerable) set.triggerables.get(i);
            triggerable.stop();
            triggerable.onCancel();
        }
        set.triggerables.clear();
        set.hasTriggered = false;
    }

    /**
     * One tick: stopped triggerables are dropped and cancelled, the others shown in the phase (on
     * or off). True in the on phase while a shown one asks for its sound.
     */
    static boolean update(TriggerSet set, boolean on) {
        boolean sound = false;
        for (int i = set.triggerables.size() - 1; i >= 0; i--) {
            Triggerable triggerable = (Triggerable) set.triggerables.get(i);
            if (!triggerable.isActive()) {
                set.triggerables.remove(i);
                triggerable.onCancel();
                continue;
            }
            triggerable.setConditionMet(on);
            triggerable.onTrigger();
            sound |= triggerable.isSoundEnabled();
        }
        set.hasTriggered = !set.triggerables.isEmpty();
        return on && sound;
    }

    @Override
    public String toString() {
        return triggerables.toString();
    }
}
