package jutils;

import java.util.TimerTask;

/**
 * TimerTask that calls {@link Poller#poll(Poller)} for its owner.
 */
class PollTask extends TimerTask {
	final Poller owner;

	PollTask(Poller owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		// All work is delegated to the static poll with this task's owner.
		Poller.poll(owner);
	}
	
}
