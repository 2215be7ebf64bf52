/*
 * Task that triggers its alert frame only if AlertFrameTriggerable.shouldTrigger allows it at the
 * moment the task runs.
 */
package jclient;

class AlertFrameRunnable implements Runnable {
	final AlertFrameTriggerable triggerable;

	AlertFrameRunnable(AlertFrameTriggerable alertFrame) {
		this.triggerable = alertFrame;
	}

	public void run() {
		if (AlertFrameTriggerable.shouldTrigger(triggerable)) {
			AlertFrameTriggerable.trigger(triggerable);
		}
	}
}
