/*
 * Reapplies a named setting to a window through WindowUtil.apply, then tells FocusTracker again
 * about the component it saw focused just before, by handing it a synthetic FOCUS_GAINED event.
 */
package veldaren.plaf;

import java.awt.Component;
import java.awt.Window;
import java.awt.event.FocusEvent;

import obtator.veldaren.effect.FocusTracker;

/**
 * Task to restore focus.
 * 
 */
class FocusRestoreTask implements Runnable
{
    final Window window;
    final String name;
    final FocusHelper owner;
    
    FocusRestoreTask(final FocusHelper owner, final Window window, final String name)
    {
        this.owner = owner;
        this.window = window;
        this.name = name;
    }
    
    public void run()
    {
        // Read before the apply call, so the event names the component that was focused
        // beforehand.
        final Component master = FocusTracker.getInstance().getFocusedComponent();
        
        WindowUtil.apply(window, name);
        
        if (master != null)
        {
            FocusTracker.getInstance().focusGained(
                    new FocusEvent(master, FocusEvent.FOCUS_GAINED));
        }
    }
}
