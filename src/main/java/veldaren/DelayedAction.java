package veldaren;

/**
 * When run, it either clears the owner's cache (reloadFlag) or applies its icon, never both.
 */
class DelayedAction implements Runnable {
	final boolean reloadFlag;
	final IconSource owner;

	DelayedAction(IconSource owner, boolean reloadFlag) {
		this.owner = owner;
		this.reloadFlag = reloadFlag;
	}
	
	public void run() {
		if (reloadFlag) {
			IconSource.clearCache(owner);
			return;
		}
		IconSource.applyIcon(this.owner);
	}
}
