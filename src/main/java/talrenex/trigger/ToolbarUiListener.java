package talrenex.trigger;

import java.awt.AWTEvent;
import java.awt.event.WindowEvent;

import jclient.UiListener;

import talrenex.TreeView;

/** The trades blink stops once the user opens or brings up a trades view. */
public class ToolbarUiListener implements UiListener {
	final ToolbarBlinkingMgr owner;

	ToolbarUiListener(ToolbarBlinkingMgr owner) {
		this.owner = owner;
	}

	@Override
	public void onUiEvent(AWTEvent event) {
		if (event.getSource() instanceof TreeView
				&& (event.getID() == WindowEvent.WINDOW_OPENED || event.getID() == WindowEvent.WINDOW_ACTIVATED)) {
			ToolbarBlinkingMgr.stopMainBlinkOf(owner);
		}
	}
}
