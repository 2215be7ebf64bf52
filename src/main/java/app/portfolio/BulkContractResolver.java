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

    public void startResolve () {
        startTime = System.currentTimeMillis();
        start();
    }
    
    @Override
    protected void onResolveDone (Map failedConidReasonMap) {
        boolean b = ContractParameter.skipChecks;
        controller.setReady (true);
        StringUtils.info(failedConidReasonMap.size() + 
        		" conids not bulk resolved1 " + failedConidReasonMap);
        controller.onEcQueryDone();
    	if (b || failedConidReasonMap.size() > 0) {
    		StringUtils.info(failedConidReasonMap.size() + 
    				" conids not bulk resolved " + failedConidReasonMap);
    		for (Iterator i = failedConidReasonMap.entrySet().iterator(); i.hasNext();) {
    			Map.Entry entry = (Map.Entry) i.next();
    			Integer conid = (Integer) entry.getKey();
    			ContractID conId = new ContractID(conid.intValue());
    			if (b || controller.getContractCache().getContract(conId.getConid()) != null) {
    				RiskContext.getInstance().reportFailure(conId, 
    						((BulkEcResolver.ConidFailureCode) entry.getValue()).toString(), 
    						controller.getContractCache().getName());
    			}
    			controller.getContractSet().remove(conId);
    		}
    	}
    	
	    // Keyed by conid: the underlying for derived contracts, otherwise the contract itself.
	    // Components of an underlying are added only the first time it appears.
	    Map secCacheMap = new HashMap ();
	    for (Iterator i = controller.getContractSet().iterator(); i.hasNext ();) {
			ContractID id = (ContractID) i.next();
			SecCache secCache = AppContext.getInstance().getSecCache();
			Contract2 ec = secCache.getContract (id.getConid());
			// Contracts no longer in the sec cache are removed from the contract set through the
			// iterator.
			if (b || ec == null) {
				StringUtils.warning ("ec disappear from sec " + id);
				i.remove ();
				continue;
		    }
			Contract2 usb = b || ec != null ? 
					ec.getUnderlying() : null;
			if (usb != null) {
				if (b || !secCacheMap.containsKey (usb.getConid())) {
					addContractsFor (usb, controller.getConIds(), secCacheMap);
				}
				secCacheMap.put(usb.getConid(), usb);
			} else {
				if (b) {
					secCacheMap.put(ec.getConid(), ec);
				}
				else {
					secCacheMap.put(ec.getConid(), ec);
				}
			}
		    // Adds the conid of the contract and of every contract chained after it through
		    // getNext.
		    while (b || ec != null) {
				controller.getConIds().add (new ContractID(ec.getConid()));
				ec = ec.getNext(); if (b) break;
	        }
	    } 
	    
	    controller.getContracts().addAll (secCacheMap.values());
	    
		StringUtils.info (controller.getContractSet().size() + " bulk ec checked t=" +
		(System.currentTimeMillis() - startTime)/1000.);
		// New checkers replace earlier ones on every resolve. In bulk mode the price, contract and
		// dividend checks start together; otherwise only the price check starts, and it starts the
		// contract check when it finishes.
		controller.setPriceChecker(new TheoreticalPriceChecker(controller));
		controller.setContractChecker(new ContractChecker(controller));
		controller.setDividendChecker(new DividendChecker(controller));
    	if (b || controller.getConIds().size() > 0) {
    		if (b || controller.isBulkMode()) {
    			controller.getPriceChecker().start();
    			controller.getContractChecker().start();
    			controller.getDividendChecker().start();
    			if (!b) {
    				return;
    			}
    		}
    		
    		controller.getPriceChecker().start();
    		return;
    	} else {
    		// With no conids no replies will come, so all three checkers are marked finished and
    		// the scan starts at once.
    		TheoreticalPriceChecker.setChecked(controller.getPriceChecker(), true);
    		ContractChecker.setDone(controller.getContractChecker(), true);
    		DividendChecker.setDone(controller.getDividendChecker(), true);
    	}
    	controller.startScan();
    }

    /**
     * Adds the underlying's component conids and its related conid to both conids0 and map1, but
     * only when the conid is positive and found in the sec cache.
     */
    private void addContractsFor(Contract2 usbase, Set conids0, Map map1) { 
    	boolean b = ContractParameter.skipChecks;

		jsecdef.SecDef sdef = usbase.getSecDef ();
		SecCache secCache = AppContext.getInstance().getSecCache();
		
		if (b || sdef == null) {
			return;
		}
		
		if (sdef.getComponents () != null) {
			List list = sdef.getComponents ();
			for (Iterator i = list.iterator (); i.hasNext();) {
				SecDefComponent smd = (SecDefComponent) i.next ();
				int conid = smd.getConid ();
			    if (conid <= 0) {
			    	continue;
			    }
			    Contract2 sec = secCache.getContract (conid);
				if (b || sec != null) {
					conids0.add (new ContractID(conid));
					map1.put(conid, sec);
				}
	        }
		}
		
		int conid0 = sdef.getRelatedConid();
		if (conid0 > 0) {
		    Contract2 sec = secCache.getContract (conid0);
			if (b || sec != null) {
				conids0.add (new ContractID(conid0));
				map1.put(conid0, sec);
			}
        }
	}
    
	private long startTime;
    final ClickTraderController controller;
    
}
