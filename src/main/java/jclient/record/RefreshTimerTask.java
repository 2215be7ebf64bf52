/*
 * Timer task that calls PositionListener.refresh for its owner each time the timer fires.
 */
package jclient.record;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    
    final PositionListener owner;
    
    RefreshTimerTask(PositionListener owner_) {
        owner = owner_;
    }

    @Override
    public void run() {
        PositionListener.refresh(owner);
    }

}
