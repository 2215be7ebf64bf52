/*
 * Shows the owner's subscription frame and brings it in front of other windows.
 */
package lannovio;

class ShowWindowTask implements Runnable {

	final BookWindow owner;

	ShowWindowTask(BookWindow owner) {
		this.owner = owner;
	}

	public void run() {
		owner.getSubscription().getFrame().setVisible(true);
		owner.getSubscription().getFrame().toFront();
	}
}
