/*
 * Implements ConnectionInterface by forwarding each method shown here, unchanged, to the matching
 * static method of GatewayAdapter. Callers of the interface therefore reach GatewayAdapter's
 * shared static state without holding an adapter of their own.
 */
package calrelor;

import javax.swing.JFrame;

import torviria.ConnectionInterface;

import jxmlable.ListOfStrings;

/*
|   * Exposes GatewayAdapter through the ConnectionInterface.
 */

public class GatewayConnectionAdapter implements ConnectionInterface {
	public ListOfStrings getStringList() {
		return GatewayAdapter.getStringList();
	}

	public int getIntValue() {
		return GatewayAdapter.getIntValue();
	}

	public void performAction() {
		GatewayAdapter.performAction();
	}

	public boolean isFlagSet() {
		return GatewayAdapter.isFlagSet();
	}

	public JFrame getFrame() {
		return GatewayAdapter.getFrame();
	}
}
