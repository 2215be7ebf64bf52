package veldaren;

/**
 * An action run later (a timer's or the event queue's Runnable): run() performs it. The icon task
 * either clears the owner's cache (reloadFlag) or applies its icon, never both; other actions
 * (feature.clearing.ComboKeyHandler) override perform().
 */
public class DelayedAction implements Runnable {
	final boolean reloadFlag;
	final IconSource owner;

	protected DelayedAction() {
		this(null, false);
	}

	DelayedAction(IconSource owner, boolean reloadFlag) {
		this.owner = owner;
		this.reloadFlag = reloadFlag;
	}
	
	public void run() {
		perform();
	}

	public void perform() {
		if (reloadFlag) {
			IconSource.clearCache(owner);
			return;
		}
		IconSource.applyIcon(this.owner);
	}
}
