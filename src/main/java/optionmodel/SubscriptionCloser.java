/*
 * Releasable handle for one price model request: calling release unsubscribes that request from
 * the service, so code that only deals in releasables can end the subscription.
 */
package optionmodel;

import com.ib.nia.service.NiaService;
import com.ib.nia.service.PriceModelRequest;

import obtator.trader.common.Releasable;

class SubscriptionCloser implements Releasable
{
    final EquityOptionModelManager manager;
    
    final PriceModelRequest subscription;
    
    

    SubscriptionCloser( EquityOptionModelManager manager, PriceModelRequest subscription)
    {
        this.manager = manager;
        this.subscription = subscription;
    }

    
    
    public void release()
    {
        NiaService.getInstance().unsubscribe( subscription);
    }
}
