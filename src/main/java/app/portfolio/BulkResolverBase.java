package app.portfolio;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Contract2;

import trader.common.data.ContractCallback;

/**
 * Resolves contract ids in bulk: start looks each one up in the session; when every one has come
 * or failed, onResolveDone gets the ids that failed, each with its reason.
 */
public abstract class BulkResolverBase {
   private final List conids;
   private final Map failed = new HashMap();
   private int left;

   public BulkResolverBase(ClientContext context, Collection conids) {
      this.conids = new ArrayList(conids);
   }

   protected void start() {
      synchronized (this) {
         left = conids.size();
      }
      if (conids.isEmpty()) {
         onResolveDone(failed);
         return;
      }
      for (int i = 0; i < conids.size(); i++) {
         final Integer conid = Integer.valueOf(((Number) conids.get(i)).intValue());
         AppContext.getInstance().getContractService().lookup(conid.intValue(), null).onComplete(new ContractCallback() {
            public void onContract(Contract2 contract) {
               done();
            }

            public void onError(String reason) {
               synchronized (BulkResolverBase.this) {
                  failed.put(conid, new BulkEcResolver.ConidFailureCode(reason));
               }
               done();
            }
         });
      }
   }

   private void done() {
      boolean all;
      synchronized (this) {
         all = --left == 0;
      }
      if (all)
         onResolveDone(failed);
   }

   /** Every id was looked up: the failures, by id. */
   protected abstract void onResolveDone(Map failedConidReasonMap);
}
