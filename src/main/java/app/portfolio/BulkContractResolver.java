/*
 * Finishes a bulk contract resolution for the controller. Once the base class reports which conids
 * failed, it reports those failures and prunes them from the controller's contract set. It then
 * gathers each surviving contract, or its underlying together with that underlying's components
 * and related contract, into the controller's contract list and conid set. Finally it starts the
 * price, contract and dividend checkers. startResolve stamps the start time used in the timing
 * logs. When no conids are left, the checkers are marked done and the scan starts at once.
 */
package app.portfolio;

import com.ib.jolt.ref.contract.ContractID;

import broker.riskfeed.RiskContext;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jclient.AppContext;
import jclient.ClientContext;
import jclient.Contract2;
import jclient.SecCache;

import jsecdef.SecDefComponent;

import jutils.StringUtils;

class BulkContractResolver extends BulkResolverBase {

    public BulkContractResolver(ClickTraderController controller,
    ClientContext context, Collection conids) 
    {
        super(context, conids);
        this.controller = controller;
    }

    /**
     * Records the start time before start() so onResolveDone can log the elapsed seconds; start
     * comes from BulkResolverBase.
     */
    public void startResolve () {
        startTime = System.currentTimeMillis();
        start();
    }
    
    /**
     * Called with a map from each conid that failed to resolve to its failure code; the controller
     * is marked ready and told the ec query is done before any pruning happens.
     */
    @Override
    protected void onResolveDone (Map failedConidReasonMap) {
        boolean skipChecks = ContractParameter.skipChecks;
        controller.setReady (true);
        StringUtils.info(failedConidReasonMap.size() + 
        		" conids not bulk resolved1 " + failedConidReasonMap);
        controller.onEcQueryDone();
    	if (skipChecks || failedConidReasonMap.size() > 0) {
    		StringUtils.info(failedConidReasonMap.size() + 
    				" conids not bulk resolved " + failedConidReasonMap);
    		// Each failure is reported to the risk feed if the contract cache still holds the
    		// conid; either way it is removed from the contract set.
    		for (Iterator i = failedConidReasonMap.entrySet().iterator(); i.hasNext();) {
    			Map.Entry entry = (Map.Entry) i.next();
    			Integer conid = (Integer) entry.getKey();
    			ContractID conId = new ContractID(conid.intValue());
    			if (skipChecks || controller.getContractCache().getContract(conId.getConid()) != null) {
    				RiskContext.getInstance().reportFailure(conId, 
    						((BulkEcResolver.ConidFailureCode) entry.getValue()).toString(), 
    						controller.getContractCache().getName());
    			}
    			controller.getContractSet().remove(conId);
    		}
    	}
    	
	    // Keyed by conid, so an underlying shared by several contracts is stored once and its
	    // components are gathered when it is first seen.
	    Map secCacheMap = new HashMap ();
	    for (Iterator i = controller.getContractSet().iterator(); i.hasNext ();) {
			ContractID id = (ContractID) i.next();
			SecCache secCache = AppContext.getInstance().getSecCache();
			Contract2 ec = secCache.getContract (id.getConid());
			// Contracts no longer in the security cache are dropped through the iterator, which
			// avoids a ConcurrentModificationException on the contract set.
			if (skipChecks || ec == null) {
				StringUtils.warning ("ec disappear from sec " + id);
				i.remove ();
				continue;
		    }
			Contract2 underlying = skipChecks || ec != null ? 
					ec.getUnderlying() : null;
			// A contract with an underlying contributes the underlying to the map, not itself; a
			// contract without one is added directly.
			if (underlying != null) {
				if (skipChecks || !secCacheMap.containsKey (underlying.getConid())) {
					addContractsFor (underlying, controller.getConIds(), secCacheMap);
				}
				secCacheMap.put(underlying.getConid(), underlying);
			} else {
				if (skipChecks) {
					secCacheMap.put(ec.getConid(), ec);
				}
				else {
					secCacheMap.put(ec.getConid(), ec);
				}
			}
		    // Walks the getNext chain, adding each chained contract's conid to the controller's
		    // conid set.
		    while (skipChecks || ec != null) {
				controller.getConIds().add (new ContractID(ec.getConid()));
				ec = ec.getNext(); if (skipChecks) break;
	        }
	    } 
	    
	    // These gathered contracts are what DividendChecker later iterates and requests dividends
	    // for.
	    controller.getContracts().addAll (secCacheMap.values());
	    
		StringUtils.info (controller.getContractSet().size() + " bulk ec checked t=" +
		(System.currentTimeMillis() - startTime)/1000.);
		// Fresh checkers are created here, so the price checker's pending count is taken from the
		// conid set as it stands now.
		controller.setPriceChecker(new TheoreticalPriceChecker(controller));
		controller.setContractChecker(new ContractChecker(controller));
		controller.setDividendChecker(new DividendChecker(controller));
    	if (skipChecks || controller.getConIds().size() > 0) {
    		// In bulk mode all three checkers run together; otherwise only the price checker
    		// starts, and its completion creates and starts the contract checker.
    		if (skipChecks || controller.isBulkMode()) {
    			controller.getPriceChecker().start();
    			controller.getContractChecker().start();
    			controller.getDividendChecker().start();
    			if (!skipChecks) {
    				return;
    			}
    		}
    		
    		controller.getPriceChecker().start();
    		return;
    	} else {
    		// With no conids nothing would ever call back, so the checkers are marked finished and
    		// the scan starts directly.
    		TheoreticalPriceChecker.setChecked(controller.getPriceChecker(), true);
    		ContractChecker.setDone(controller.getContractChecker(), true);
    		DividendChecker.setDone(controller.getDividendChecker(), true);
    	}
    	controller.startScan();
    }

    /**
     * Adds the underlying's component conids and its related conid to both conids and secCacheMap, but
     * only when the conid is positive and found in the sec cache.
     */
    private void addContractsFor(Contract2 underlying, Set conids, Map secCacheMap) { 
    	boolean skipChecks = ContractParameter.skipChecks;

		jsecdef.SecDef sdef = underlying.getSecDef ();
		SecCache secCache = AppContext.getInstance().getSecCache();
		
		// Without a security definition there are no components or related conid to add.
		if (skipChecks || sdef == null) {
			return;
		}
		
		if (sdef.getComponents () != null) {
			List list = sdef.getComponents ();
			for (Iterator i = list.iterator (); i.hasNext();) {
				SecDefComponent component = (SecDefComponent) i.next ();
				int conid = component.getConid ();
			    if (conid <= 0) {
			    	continue;
			    }
			    Contract2 sec = secCache.getContract (conid);
				if (skipChecks || sec != null) {
					conids.add (new ContractID(conid));
					secCacheMap.put(conid, sec);
				}
	        }
		}
		
		int relatedConid = sdef.getRelatedConid();
		if (relatedConid > 0) {
		    Contract2 sec = secCache.getContract (relatedConid);
			if (skipChecks || sec != null) {
				conids.add (new ContractID(relatedConid));
				secCacheMap.put(relatedConid, sec);
			}
        }
	}
    
	/**
	 * Set by startResolve; onResolveDone subtracts it to log the elapsed seconds.
	 */
	private long startTime;
    final ClickTraderController controller;
    
}
