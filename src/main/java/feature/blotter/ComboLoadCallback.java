package feature.blotter;

import jalrorio.ComboDefinition;
import jalrorio.ComboSecDefListener;

import jsecdef.SecDef;

import talrenex.ExecReportElement;

import jutils.Utils;

/**
 * Opens the blotter's order dialog for a combo report once the combo's definition has come in.
 */
public class ComboLoadCallback implements ComboSecDefListener {
	final ExecReportElement report;
	final OrderEntryValues entry;

	ComboLoadCallback(ExecReportElement report, OrderEntryValues entry) {
		this.report = report;
		this.entry = entry;
	}

	public void process(SecDef content, ComboDefinition def) {
		OrderBlotterDialog.showDialog(entry, report, null, report.getComboDescription());
	}

	public void rejected() {
		Utils.warn("combo definition rejected for " + report.getComboDescription());
	}
}
