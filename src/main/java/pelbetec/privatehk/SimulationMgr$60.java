/*
 * Hotkey action that adds a fake special dividend to the derived dividend schedule of the selected
 * contract. Unless skip_all is set, it first requires the hotkey policy to allow the action and a
 * contract to be selected, and warns or returns otherwise. It then checks that the contract's
 * dividend model supports that contract, looks up the schedule, adds one payment and refreshes the
 * schedule.
 */
package pelbetec.privatehk;

import feature.dividends.DerivedSchedule;
import feature.dividends.DividendPayment;

import java.awt.Component;

import jclient.AppContext;
import jclient.Contract2;

import jutils.DateCalendar;
import jutils.StringUtils;

import optionmodel.Expiry;

/*
 * Fires simulation of fake special Dividends
 */
class SimulationMgr$60 extends PrivateHotkeyAction
{
    final SimulationMgr mgr;

    SimulationMgr$60( SimulationMgr mgr, String name )
    {
        super( name );
        this.mgr = mgr;
    }
    
    @Override
    public void perform(AppContext ac, Component c)
    {
        boolean skipAll = skip_all;
        
        if (!skipAll) {
            if (!ac.hotkeyPolicy().isAllowed()) {
                return;
            }
        }
        
        Contract2 ctOption = ac.pages().selectedContract();
        
        if (!skipAll) {
            if (ctOption == null) {
                StringUtils.warning("select ec");
                return;
            }
        }   
        
        if (ctOption.dividendModel().supports(ctOption)) { 
            DerivedSchedule schedule = getApp().dividends().scheduleFor(ctOption);     
        
            // A null schedule leaves everything unchanged and shows no message.
            if (schedule != null) {
                DateCalendar now = new DateCalendar();
            
                // The expiry is set 30 days after the moment the hotkey runs.
                Expiry expiry = new Expiry( now.plusDays( 30));
                    
                double amount = 0.60;
            
                // Amount 0.60, a null third argument and the flag true; refresh is called only
                // after addPayment, so it sees the new payment.
                DividendPayment pmt = new DividendPayment( amount, expiry, null, true);
            
                schedule.addPayment(pmt);
                schedule.refresh();
            
                StringUtils.info("fake special dividend added");
            }   
        }
    }
}
