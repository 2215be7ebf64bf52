package talrenex.trigger;

import talrenex.ContractPoller;
import talrenex.ExecRefreshable;
import talrenex.ExecReportElement;
import talrenex.TreeView;

class ToolbarBlinkListener implements ExecRefreshable {

	final ToolbarBlinkingMgr owner;

	ToolbarBlinkListener(ToolbarBlinkingMgr toolbarBlinkingMgr) {
		this.owner = toolbarBlinkingMgr;
	}
	
	@Override
	public void refresh(ExecReportElement ere, boolean added) {
		// Reports for contracts polled in the current tree view leave the toolbar blink unchanged.
		// The store tells of a new execution with true; the blink starts for one (updateBlinking(false)).
		if (!ContractPoller.isPolled(ere, TreeView.current())) {
			this.owner.updateBlinking(!added);
		}
	}
}
