/*
 * Requests theoretical prices for the controller's conid set and counts replies, both price sets
 * and bare contract replies, down from the set's size at construction. The first time the count
 * reaches zero, it logs the timing. In bulk mode it then starts the scan; otherwise it creates and
 * starts a fresh ContractChecker. Later completions log a warning instead, up to five times.
 * BulkContractResolver marks it checked through setChecked when there are no conids.
 */
package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import jutils.StringUtils;

import riskenv.ia.TheoreticalPriceSet;

class TheoreticalPriceChecker extends var.TheoreticalPriceCallback {
	private int pendingCount;
	private boolean checked;
	private ContractID conid;
	private int retries;
	private long startTime; 

	public TheoreticalPriceChecker(ClickTraderController controller) {
		this.checked = false;
		retries = 5;
		this.controller = controller;
		// Taken at construction, so conids added after this point are not counted.
		pendingCount = controller.getConIds().size();
	}

	public void start() {
		this.startTime = System.currentTimeMillis();
		// A copy of the conid set is sent, so later changes to the controller's set do not reach
		// the request.
		var.PriceService.getInstance().requestPrices(new java.util.ArrayList(controller.getConIds()), this);
	}

	@Override
	public void onPriceSetReceived(TheoreticalPriceSet priceSet) {
		pendingCount--;
		boolean b = ContractParameter.skipChecks;
		controller.setReady (true);
		// Only the last replying conid is kept, for the redundant-reply warning.
		conid = priceSet.getConid();
		if (b || pendingCount <= 0) {
			onAllReady();
		}
	}

	@Override
	public void onContractReceived(ContractID contract) {
		pendingCount--;
		boolean b = ContractParameter.skipChecks;
		controller.setReady (true);
		conid = contract;
		if (b || pendingCount <= 0) {
			onAllReady();
		}
	}

	protected void onAllReady() {
		boolean b = ContractParameter.skipChecks;
		if (b || !checked) { 
			jutils.StringUtils
					.info(controller.getConIds().size() + " bulk tps checked t="
							+ (System.currentTimeMillis() - startTime) / 1000.);
			checked = true;
			if (b || controller.isBulkMode()) {
				controller.startScan();
				
				if (!b) {
					return;
				}
			}
 
			
			// In non-bulk mode the contract checker is replaced here, so it starts after prices
			// are in rather than alongside them.
			controller.setContractChecker(new ContractChecker(controller));
			controller.getContractChecker().start();
		} else if (b || retries > 0) {
			StringUtils.warning("Redundent pscan replied " + conid);
			retries--;
		}
	}

	static boolean setChecked(TheoreticalPriceChecker checker, boolean checked) {
		checker.checked = checked;
		return checked;
	}

	final ClickTraderController controller;

}
