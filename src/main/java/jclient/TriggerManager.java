package jclient;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.List;

import javax.swing.Timer;

import jutils.CaretFactory;

/**
 * The session's blink clock: each registered triggerable is triggered on every tick (the caret's
 * blink rate) while it stays active; a deactivated one is dropped, and the clock stops when none is left.
 */
public class TriggerManager implements ActionListener {

    private final List triggerables = new ArrayList();
    private final Timer timer = new Timer(CaretFactory.BLINK_RATE, this);

    /** Triggers the triggerable from the next tick on; one registered twice is triggered once. */
    public synchronized void register(Triggerable triggerable) {
        if (!triggerables.contains(triggerable))
            triggerables.add(triggerable);
        if (!timer.isRunning())
            timer.start();
    }

    public void actionPerformed(ActionEvent event) {
        Object[] current;
        synchronized (this) {
            for (int i = triggerables.size() - 1; i >= 0; i--)
                if (!((Triggerable) triggerables.get(i)).isActive())
                    triggerables.remove(i);
            if (triggerables.isEmpty())
                timer.stop();
            current = triggerables.toArray();
        }
        for (int i = 0; i < current.length; i++)
            ((Triggerable) current[i]).trigger();
    }
}
