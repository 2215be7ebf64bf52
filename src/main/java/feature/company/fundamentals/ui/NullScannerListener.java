/*
 * A scan result listener that reports itself as active but ignores every notification. getLines
 * and findLine both return null, so any code reading from it gets no lines back and must handle
 * null.
 */
package feature.company.fundamentals.ui;

import java.util.List;

import scanner.Contract;
import scanner.ScanResponse;
import scanner.ScanResultListener;
import scanner.ScannerLine;

class NullScannerListener implements ScanResultListener
{
	NullScannerListener(ScannerClient client)
	{
		this.client = client;
	}
	
	@Override public boolean isActive()
	{
		return true;
	}
	
	@Override public void onScanStarted() { }

	@Override public List getLines() { return null; }

	@Override public void onScanEnded() { }

	@Override public void onLineAdded(ScannerLine line) { }

	@Override public void onCleared() { }

	@Override public void onRefresh() { }
	
	@Override public ScannerLine findLine(Contract contract)
	{
		return null;
	}
	
	@Override public void onScanResponse(Contract usContract, ScanResponse response) { }

	final ScannerClient client;
}
