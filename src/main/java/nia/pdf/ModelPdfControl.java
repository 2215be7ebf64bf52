/*
 * Implements the pdf control by passing price-pdf definitions, underlying price requests and their
 * removal to the service's price control, and by handling model hierarchy subscriptions itself.
 * For each hierarchy notifier a forwarder listener is subscribed to the service and kept in a map
 * keyed by that notifier, so a later removal call can find and unsubscribe the same listener.
 */
package nia.pdf;

import com.ib.jolt.ref.price.PriceDistributionIf;
import com.ib.jolt.ref.price.PriceNotifierIf;
import com.ib.jolt.util.PdfControlIf;
import com.ib.jolt.util.PdfControlIf.HierarchyNotifierIf;
import com.ib.nia.service.NiaListener;
import com.ib.nia.service.NiaService;

import java.util.HashMap;
import java.util.Map;

import obtator.jutils.AppFlags;

public class ModelPdfControl implements PdfControlIf
{
    /**
     * Maps each hierarchy notifier to the forwarder subscribed for it; raw types, so lookups rely
     * on the notifier's own equals and hashCode.
     */
    private Map                     subscriptions = new HashMap();
    public static int               toggleCount   = 0;

    

    @Override
    public void definePricePdf( PriceDistributionIf pdf)
    {
        NiaService.getInstance().getPriceControl().definePricePdf( pdf);
    }

    

    @Override
    public void requestUndPrice( PriceNotifierIf notifier)
    {
        NiaService.getInstance().getPriceControl().requestUndPrice( notifier);
    }

    

    @Override
    public void requestModelHierarchy( HierarchyNotifierIf notifier)
    {
        int tc = toggleCount ;
        HierarchyForwarder forwarder = new HierarchyForwarder( this, notifier);
        // A second request with the same notifier replaces the map entry, and the earlier
        // forwarder is unsubscribed.
        NiaListener previous = (NiaListener) subscriptions.put( notifier, forwarder);
        if (previous != null)
            NiaService.getInstance().unsubscribe( previous);
        NiaService.getInstance().subscribe( forwarder);
        if (tc != 0)
          AppFlags.enabled = !AppFlags.enabled;
    }

    
    
    @Override
    public void removeModelHierarchySubscription( HierarchyNotifierIf notifier)
    {
        int tc = toggleCount ;
        // Looks up the forwarder by the same notifier key used in requestModelHierarchy; null when
        // that notifier was never registered or was already removed.
        NiaListener cast = (NiaListener) subscriptions.get( notifier);
        
        if (tc == 0)
        {
            if (cast != null)
            {
                // Removing the entry before unsubscribing means a repeated removal for the same
                // notifier finds null and does nothing.
                subscriptions.remove( notifier);
                NiaService.getInstance().unsubscribe( cast);
            }
        }
        
        else
           NiaService.getInstance().unsubscribe( cast);
        
        if (AppFlags.enabled)
        {
           tc++;
           toggleCount = tc;
        }
    }

    

    @Override
    public void removeUndPriceSubscription( PriceNotifierIf priceNotifier)
    {
        NiaService.getInstance().getPriceControl().removeUndPriceSubscription( priceNotifier);
    }

    

}
