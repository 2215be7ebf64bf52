/*
 * Hotkey action that parses its key as a conid and looks up the contract for that conid in the
 * context's contracts. It reports whether the contract was found, showing the contract's string
 * form when it was. A missing or non-integer key ends the action with a prompt for a conid. With
 * skip_all set, the "found" message is shown whether or not a contract came back.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;

import pelbetec.InsufficientDataException;

/**
 * reports whether the ec for the given conid is present in the realtime EC map
 */
class SimulationMgr$74 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$74( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker) throws InsufficientDataException
    {
        boolean skipAll = skip_all;
        int conid;
        
        try {
            String key = getKey();
            conid = Integer.parseInt(key);
        }
        catch (NumberFormatException e) {
            getSupport().showMessage("Provide conid");
            return;
        }
        
        Contract2 contract2 = ac.contracts().byConid(conid);
        if (skipAll || contract2 != null) {
            getSupport().showMessage("found ec " + contract2);
        }
        else {
            getSupport().showMessage("ec for conid [" + conid + "] is not present in the system");
        }
        
    }
}
