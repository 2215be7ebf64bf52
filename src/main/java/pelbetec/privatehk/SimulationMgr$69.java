/*
 * Hotkey action that pushes the blinker on the securities lending panel. If skip_all is off, the
 * action stops with a not-allowed message when the hotkey policy refuses it. Otherwise it uses
 * getApp() as the context and returns after the push. With skip_all set, it pushes through
 * AppContext.getInstance() and then shows the not-allowed message.
 */
package pelbetec.privatehk;

import java.awt.Component;

import jclient.AppContext;

/*
 * Pushes the SLB blink
 */
class SimulationMgr$69 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$69( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component c)
    {
        boolean skipAll = skip_all;
        AppContext tc = AppContext.getInstance();
        
        if (!skipAll) {
            if (!tc.hotkeyPolicy().isAllowed()) {
                getSupport().showMessage( "Push SLB blink private hotkey is not allowed");
                return;
            }
            
            tc = getApp();
        }
            
        tc.securitiesLending().panel().blinker().push();
            
        if (!skipAll)
            return;
        
        getSupport().showMessage( "Push SLB blink private hotkey is not allowed");
    }
}
