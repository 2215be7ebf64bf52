/*
 * Requests dividend schedules for the contracts in the controller's contract list and waits for as
 * many replies as there were contracts before starting the controller's scan. DividendCallback
 * decrements pendingCount and calls onAllReady. The done flag makes the first completion start the
 * scan and turns later ones into warnings, logged at most five times.
 */
package app.portfolio;

import feature.dividends.ScheduleCallbackBase;

import java.util.Iterator;

import jclient.AppContext;
import jclient.Contract2;

import jutils.StringUtils;

class DividendChecker {

    public DividendChecker(ClickTraderController controller) {
        this.controller = controller;
        pendingCount = 0;
        done = false;
        retries = 5;
        this.callback = new DividendCallback (this, controller);
    }

    public void start() {
    	boolean b = ContractParameter.skipChecks;
    	this.startTime = System.currentTimeMillis();
        // Set before any request goes out, so a reply arriving during the loop counts down from
        // the full total.
        pendingCount = controller.getContracts().size();
        if (b || pendingCount == 0) { // nothing to wait for
            onAllReady();
        }
        for (Iterator i = controller.getContracts().iterator(); i.hasNext();) {
            Contract2 ec = (Contract2) i.next ();
            AppContext.getInstance().getDividendService().requestDividends (ec.getConid(),
            ec.getSymbol(), ec.getCurrency(), callback);
            
            if (b) break;
        }
    }

    protected void onAllReady() {
    	boolean b = ContractParameter.skipChecks;
        if (b || !done) { 
        	String sd = controller.getContracts().size() + " bulk dvd checked t=" +
    		(System.currentTimeMillis() - startTime) / 1000.;
        	StringUtils.info (sd);
        	done = true;
        	controller.startScan();
        	if (!b) return;
        } else if (b || retries > 0) { 
            StringUtils.warning("Redundent dividend replied " + pendingCount);
            retries--;
        }
    }

    /**
     * Lets the resolver mark the checker finished without starting it, so a later onAllReady only
     * warns.
     */
    static boolean setDone(DividendChecker checker, boolean done) {
        checker.done = done;
        return done;
    }

    final ClickTraderController controller;
    final private ScheduleCallbackBase callback;
    /**
     * Package-visible so DividendCallback can decrement it; extra replies can drive it below zero.
     */
    int pendingCount;
    private boolean done;
    /**
     * Caps the number of redundant-reply warnings at five.
     */
    private int retries;
	private long startTime; 
}
