/*
 * Snapshot request that reports at most one snapshot to its callback: the first pricing result in
 * an update becomes an option snapshot, which is passed to the callback with the result's key, and
 * the done flag then makes any later update return at once. When guard is zero, every call that
 * gets past the done check ends by unsubscribing the listener, so an empty update also detaches it
 * without a snapshot.
 */
package optionmodel;

import com.ib.jolt.ref.contract.ContractID;
import com.ib.nia.model.data.ModelParams;
import com.ib.nia.model.data.PricingResult;
import com.ib.nia.service.NiaService;
import com.ib.nia.service.SnapshotRequest;

import java.util.Iterator;
import java.util.Map;

import jutils.StringUtils;

class OnceSnapshotListener extends SnapshotRequest
{
    final EquityOptionModelManager manager;
    final SnapshotCallback         listener;
    
    /**
     * Set after the first snapshot has been delivered so that later updates are ignored.
     */
    private boolean          done = false;

    
    
    OnceSnapshotListener( EquityOptionModelManager manager, ContractID id, double bid, double ask, long timeStamp, 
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
        if (done) return;
        
        try
        {
            // Ordinary exceptions are logged and swallowed so control still reaches the
            // unsubscribe below; errors fall through to the outer handler, which unsubscribes and
            // then rethrows them.
            try 
            {
                Iterator it = m.entrySet().iterator();
                
                if (EquityOptionModelManager.guard != 0)
                   return;
                
                if (it.hasNext())
                {
                   Map.Entry pair = (Map.Entry) it.next();
                   
                   PricingResult pr = (PricingResult) pair.getValue();
                   
                   ModelParams mp = pr.getParams();
                   
                   OptionSnapshot os = new OptionSnapshot( mp.getPrice(), mp.getVolatility(), mp.getUnderPrice(), mp.getDelta());
                   
                   // fire the notification
                   listener.onSnapshot( pr.getKey(), os);
                   
                   // signal to exit
                   done = true;
                }
            }   
            
            catch( Exception ex) {
                StringUtils.logError( ex);
            }
        }
        
        catch( Throwable ex) {
            // detach from model 
            NiaService.getInstance().unsubscribe( this);
            throw ex;
        }
        
        // detach from model 
        NiaService.getInstance().unsubscribe( this);
    }   

}
