/*
 * Hotkey action that prepares DDE on the context, ignoring any failure, and then hands its key,
 * trimmed, to the DDE request handler. If skip_all is off, an empty key only produces a warning.
 * Any exception raised during the request is logged as an error together with the exception
 * itself.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import jutils.StringUtils;

class SimulationMgr$75 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$75( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component invoker)
    {
        try {
            // Preparation failures are swallowed so that the request below is still attempted.
            ac.prepareDde();
        }
        catch ( Exception e) {}
        
        try {
            String newParam = getKey();
            boolean skipAll = skip_all;
            if (skipAll || !StringUtils.isEmpty( newParam)) {
                ac.dde().requests().handle( newParam.trim());
            }
            else
                StringUtils.warning( "For DDE request parameters must be initialized");
        }
        catch ( Exception e) {
            StringUtils.error( "DDE request simulation failed.", e);
        }
    }
}
