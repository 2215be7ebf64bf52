/*
 * Hotkey action that stores its key in the application configuration properties under
 * "splash_ads". Any exception raised while doing so is caught and shown as a warning together with
 * the exception message.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

import jutils.StringUtils;

class SimulationMgr$7 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$7( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext appContext, Component invoker)
    {
        try {
            getApp().config().properties().put( "splash_ads", getKey() );    
        }
        catch (Exception e) {
            StringUtils.warning("Set URL for splash images:" + e.getMessage());
        }
    }
    
}
