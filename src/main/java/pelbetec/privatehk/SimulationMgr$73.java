/*
 * Hotkey action that temporarily changes how often the current scanner page updates. The number of
 * seconds comes from the key, and five is used when the key does not parse. The scanner's update
 * interval is set to that many milliseconds and the scanner is restarted. An ExpiryNotifier is
 * scheduled after the same delay, and the user is told how long they have to create an order.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AccountInfo;
import jclient.AppContext;

import pelbetec.InsufficientDataException;

import scanner.ScannerPage;

import obtator.jutils.thread.DelayedRunner;

/**
 * sets the wait interval for scanner page update
 */
class SimulationMgr$73 extends PrivateHotkeyAction
{
    private static final int DEFAULT_SECONDS = 5; // default interval
    final SimulationMgr mgr;
    
    SimulationMgr$73( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker) throws InsufficientDataException
    {
        boolean skipAll = skip_all;
        int seconds = DEFAULT_SECONDS; // default interval
        
        try {
            // A null, empty or non-numeric key throws NumberFormatException here, which leaves the
            // default of 5 in place.
            seconds = Integer.parseInt( getKey());
        }
        catch (NumberFormatException nfe) {
            getSupport().showMessage("parameter not provided, using " + seconds + " seconds as default...");
        }
        
        AccountInfo page = ac.pages().currentPage();
        
        // If the current page is not a scanner and skip_all is off, only an error message is
        // shown.
        if (skipAll || (page instanceof ScannerPage)) {
            // Seconds are converted to milliseconds, so key 8 gives 8000. The same value is also
            // the delay before the notifier runs.
            int millis = seconds * 1000;
            
            ScannerPage scanner = (ScannerPage)page;
            
            // Read before setUpdateInterval, so the value handed to the notifier is the old
            // interval.
            int prevInterval = scanner.getUpdateInterval();
            
            scanner.setUpdateInterval( millis );
            scanner.restart();
            getSupport().showMessage("You have " + (millis/1000) + " seconds to create an order...");
            
            // restores the previous interval once the time is up
            ExpiryNotifier notifier = new ExpiryNotifier( this, scanner, prevInterval ); 
            DelayedRunner.runLater( millis, notifier);
        }
        else 
            getSupport().showMessage("error: current page must be scanner");
    }
}
