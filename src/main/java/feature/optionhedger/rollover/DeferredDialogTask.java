/*
 * Runnable that starts a non-editable rollover load for its panel when run; the panel keeps one as
 * refreshTask.
 */
package feature.optionhedger.rollover;

class DeferredDialogTask implements Runnable {

	final RolloverPanel panel;

	DeferredDialogTask(final RolloverPanel panel) {
		this.panel = panel;
	}

	public void run() {
		RolloverPanel.openDialog(panel, false);
	}
}
