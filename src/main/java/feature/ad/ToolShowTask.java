/*
 * A queued runnable that passes one tool descriptor to AdManager, which forces a show only if that
 * tool is the one currently set.
 */
package feature.ad;

class ToolShowTask implements Runnable {
	
	final AdToolDescriptor descriptor;
	final AdManager manager;
	
	ToolShowTask(AdManager manager, AdToolDescriptor descriptor) {
		this.manager = manager;
		this.descriptor = descriptor;
	}
	
	@Override
	public void run() { AdManager.dispatchTool( manager, descriptor); }
}
