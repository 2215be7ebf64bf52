package talrenex.trigger;

/** The end of the flash button's blink: the blink stops and the waiting task runs. */
public class BlinkThenRunTask implements Runnable {
	final ToolbarBlinkingMgr owner;
	final Runnable task;

	BlinkThenRunTask(ToolbarBlinkingMgr owner, Runnable task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void run() {
		ToolbarButtonTriggerable flash = ToolbarBlinkingMgr.getFlashTrigger(owner);
		if (flash != null) {
			flash.stop();
		}
		task.run();
	}
}
