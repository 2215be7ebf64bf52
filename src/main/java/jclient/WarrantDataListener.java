/*
 * Handles the reply to one contract data request for warrant implied volatility. On data, a
 * formatted non-empty volatility is cached by contract id and copied into the owner's primary or
 * secondary value when that contract matches; an empty one removes the cache entry. On data and on
 * error alike, this request's id leaves the pending set. When the set becomes empty, the event
 * dispatcher is refreshed.
 */
package jclient;

import java.util.Set;

import jutils.EventDispatcher;
import jutils.StringUtils;

import trader.common.data.ContractCallback;

class WarrantDataListener implements ContractCallback {
    final Integer contractId;
    final Set pendingIds;
    final WarrantVolatility owner;
    
    WarrantDataListener( WarrantVolatility owner, Integer contractId, Set pendingIds) {
        this.owner = owner;
        this.contractId = contractId;
        this.pendingIds = pendingIds;
    }
    
   public void onData(Instrument2 instrument) {
      int conId = instrument.getConId();
      // notNull turns a null result from format into text, so the emptiness check below covers
      // both a missing and an empty value.
      String warantImpVol = StringUtils.notNull( WarrantVolatility.format( instrument.getImpliedVolatility() ));

      if( StringUtils.isNotEmpty( warantImpVol)){
         WarrantVolatility.getCache().put( conId, warantImpVol);
         if ( WarrantVolatility.getPrimaryConId(owner) == conId){
            WarrantVolatility.setPrimaryImpVol( owner, warantImpVol);
         } else if ( WarrantVolatility.getSecondaryConId(owner) == conId){
            WarrantVolatility.setSecondaryImpVol( owner, warantImpVol);
         }
      } else {
         // An empty result removes any entry for the contract rather than leaving an old one in
         // the cache.
         WarrantVolatility.getCache().remove( Integer.valueOf( conId));
      }
      
      removeAndCheck();
   }

   public void onError( String error) {
      WarrantVolatility.getCache().remove( contractId); // get rid of the request/place holder          

      StringUtils.logWarning("Acme Warrant Implied Volatility contract data error" + ": [" + contractId + "]" + error); //$NON-NLS-1$
      removeAndCheck();
   }    
    
    /**
     * When pendingIds is shared among several requests, only the reply that empties it triggers
     * the refresh.
     */
    private void removeAndCheck(){
        // remove from pending requests
        pendingIds.remove( contractId);

        // if there are no more requests pending, notify
        if (pendingIds.isEmpty()) {
            EventDispatcher.INSTANCE.refresh();
        }         
    }
}
