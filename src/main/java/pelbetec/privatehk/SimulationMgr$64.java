/*
 * Hotkey action that toggles a repeating timer which sends desk tree updates. If no timer exists
 * and skip_all is off, a press creates and starts a DelayedRunner with two 10 000 ms arguments
 * that runs a DeskTreeUpdateRunnable bound to this action. Any other press stops the timer, resets
 * counter to 1 and drops the timer. The runnable reaches this action's state only through the
 * static accessors at the bottom. buildTestUserMessage derives each update from the last event the
 * desk tree service holds.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import jfix.FixBase;

import obtator.jutils.thread.DelayedRunner;

/**
 * Generate set of Desk Tree Messages
 *
 */
class SimulationMgr$64 extends PrivateHotkeyAction
{
    private DelayedRunner snoozer;
    /**
     * Starts at 1; it sets both how many test-user pairs are appended and how much the size field
     * grows.
     */
    private int counter = 1;
    private final int UPDATES_COUNT = 3;
    final SimulationMgr mgr;
    
    SimulationMgr$64( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component c)
    {
        boolean skipAll = skip_all;
        // Clearing snoozer in the stop branch is what lets the next press start a fresh timer.
        if (!skipAll && snoozer == null) {
            getSupport().showMessage("Invoking Desk tree updates in 10 sec!");
            snoozer = DelayedRunner.create(10 * 1000, 10 * 1000,
                    new DeskTreeUpdateRunnable(this));                
            snoozer.start();
        }
        else {
            snoozer.stop();
            // Reset so that the next run starts counting from 1 again.
            counter = 1;
            getSupport().showMessage("Desk Tree updates stopped!");
            snoozer = null;
        }
    }
    
    private String buildTestUserMessage() {
        boolean skipAll = skip_all;
        String msgIn = getApp().services().deskTree().lastEvent().fixMessage().text();

        // This is the last place the digits 6743 appear in the text, whether as a tag or inside a
        // value.
        int indexLast = msgIn.lastIndexOf(String.valueOf(6743));

        // With no such occurrence, a new 6743 field carrying the counter is appended.
        if (!skipAll && indexLast < 0)
            msgIn  += "6743=" + counter + FixBase.DELIMITER;
        else {
            // Otherwise the text is split at that index. The number between the tail's first '='
            // and first delimiter is the old size, and the first matching field in the tail is
            // rewritten: 6743=2 with counter 3 becomes 6743=5.
            String tail = msgIn.substring(indexLast);
            msgIn = msgIn.substring(0, indexLast);
            int sizeInitial = Integer.parseInt(tail.substring(
                    tail.indexOf('=') + 1, tail.indexOf(String.valueOf(FixBase.DELIMITER))));
            String oldTagStr = "6743=" + sizeInitial + FixBase.DELIMITER;
            String mapTagStr = "6743=" + (sizeInitial + counter) + FixBase.DELIMITER;
            tail = tail.replaceFirst(oldTagStr, mapTagStr);
            msgIn += tail;
        }

        // Appends counter pairs of 6744/6745 fields, all using the same counter-based name:
        // counter 2 adds testUser2/TestUser2 twice, matching the size growth of 2.
        for (int i = 0; !skipAll && i < counter; i++) {
            msgIn += "6744=testUser" + counter + FixBase.DELIMITER;
            msgIn += "6745=TestUser" + counter + FixBase.DELIMITER;
        }

        return msgIn;
    }

    // accessors used by DeskTreeUpdateRunnable
    static AppContext getContext()
    {
        return getApp();
    }

    static String getDeskUpdate( SimulationMgr$64 action )
    {
        return action.buildTestUserMessage();
    }

    static int incrementCount( SimulationMgr$64 action )
    {
        // Post-increment, so the caller gets the value from before the increase.
        return action.counter++;
    }

    static int getCount( SimulationMgr$64 action )
    {
        return action.counter;
    }

    static DelayedRunner getTimer( SimulationMgr$64 action )
    {
        return action.snoozer;
    }

    static DelayedRunner setTimer( SimulationMgr$64 action, DelayedRunner snoozer )
    {
        // An assignment expression yields the stored value, so the caller gets back what it set.
        return action.snoozer = snoozer;
    }

    static int setCount( SimulationMgr$64 action, int counter )
    {
        return action.counter = counter;
    }
}
