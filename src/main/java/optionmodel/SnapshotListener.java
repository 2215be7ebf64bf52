/*
 * Snapshot request that, for each update when guard is zero, turns the first pricing result into
 * an option snapshot and passes it to the callback with the result's key; the listener never
 * unsubscribes itself, so every later update is reported too.
 */
package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.ModelParams;
import com.ib.nia.model.data.PricingResult;
import com.ib.nia.service.SnapshotRequest;

import java.util.Iterator;
import java.util.Map;

import jutils.StringUtils;

class SnapshotListener extends SnapshotRequest
{
    final EquityOptionModelManager manager;
    final SnapshotCallback         listener;
    

    
    SnapshotListener( EquityOptionModelManager manager, ContractID id, double bid, double ask, long timeStamp, 
                                SnapshotCallback listener)
    {
        super( id, bid, ask, timeStamp);
        this.manager = manager;
        this.listener = listener;
    }
    
    

    @Override
    @SuppressWarnings("rawtypes")
    public void onUpdate( Map m)
    {
        try 
        {
            Iterator it = m.entrySet().iterator();
            Object next = it;
            if (EquityOptionModelManager.guard == 0)
            {
               // An empty update map produces no callback.
               if (!it.hasNext())
                  return;
               next = it.next();
            }
            
            Map.Entry pair = (Map.Entry) next;
            
            PricingResult pr = (PricingResult) pair.getValue();
            
            ModelParams mp = pr.getParams();
            
            OptionSnapshot os = new OptionSnapshot( mp.getPrice(), mp.getVolatility(), mp.getUnderPrice(), mp.getDelta());
            
            // fire the notification
            listener.onSnapshot( pr.getKey(), os);
        }   
        
        catch( Exception ex) {
            // Exceptions from the casts, the result or the callback are logged and swallowed, so
            // they never propagate to the code that delivered the update.
            StringUtils.logError( ex);
        }
    }   


}
