package com.ib.chart;

class LegRequestRunnable implements Runnable {

	LegRequestRunnable(LegRequestHandler handler) {
        this.handler = handler;
	}

	@Override
	public void run() {
		// With mode 0, an invalid spec gets its symbol reapplied from the spec before the panel is
		// notified. onContractResolved always runs.
		if (0 == ChartWindow.mode) {
			if (!LegRequestHandler.getGraphSettings(handler).getContractSpec().isValid()) {
				LegRequestHandler.getGraphSettings(handler).setSymbol(LegRequestHandler.getGraphSettings(handler).getContractSpec().getSymbol()); 
			}
		}
		
		LegRequestHandler.getGui(handler).onContractResolved();
	}
	
	private final LegRequestHandler handler;

}
