package feature.blotter;

import jclient.AppContext;
import jclient.OwnerWindow;
import jclient.SecDefCallback;

import jsecdef.SecDefResult;

import talrenex.ExecReportElement;

/**
 * Opens the blotter's order dialog for a report once its contract's definition has come in.
 */
public class ContractLoadCallback implements SecDefCallback {
	final ExecReportElement report;
	final OrderEntryValues entry;

	ContractLoadCallback(ExecReportElement report, OrderEntryValues entry) {
		this.report = report;
		this.entry = entry;
	}

	public void process(SecDefResult result, AppContext context, OwnerWindow window) {
		OrderBlotterDialog.showDialog(entry, report, null, report.getDescription());
	}
}
