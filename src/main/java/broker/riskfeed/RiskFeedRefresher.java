/*
 * Collects the feed's pending changes into one snapshot and pushes them to each registered
 * RiskPositionObserverITF in a fixed order, one refresh session per observer. The registration
 * methods and refreshObservers share the observer, reset-listener and pending-name sets, which
 * they change while holding the feed's monitor. refreshObservers flushes the position and
 * portfolio managers and reads the snapshot under that lock, then notifies without it. New cloned
 * portfolio names are remembered across refreshes, and once the standard or cloned-portfolio check
 * holds, observers get onPortfolioReset and each ResetListener is called after the observers have
 * been served.
 */
package broker.riskfeed;

import com.ib.jolt.util.LogWriter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jutils.StringUtils;

import riskenv.Directory;
import riskenv.RiskNavAdapterIf;

import riskfeed.api.RiskPortfolioITF;
import riskfeed.api.RiskPositionObserverITF;

/** Pushes feed changes to the risk feed observers */
class RiskFeedRefresher {
  private final RiskContext feed;
  /**
   * A set, so adding the same observer twice registers it once.
   */
  private final Set observers = new HashSet();
  /**
   * Built once from the feed and queried for every kind of change on each refresh.
   */
  private PositionSnapshot snapshot;
  private final Set resetListeners = new HashSet();
  /**
   * Names of cloned portfolios seen since the last reset; grows across refreshes and is cleared
   * only after reset listeners have been called.
   */
  private final Set clonedPortfolioNames = new HashSet();
  /**
   * Names queued by addPendingPortfolio; copied and cleared on each refresh that has observers, so
   * with no observers they stay queued.
   */
  private final List pendingPortfolioNames = new ArrayList();
  
  private static final int MAX_SLOW_WARNINGS = 10;
  private static final int SLOW_REFRESH_MILLIS = 5000;
  private int slowWarningCount = 0;
  /**
   * Counts observer failures over the object's life so only the first MAX_ERROR_LOGS are logged.
   */
  private int errorLogCount = 0;
  private static final int MAX_ERROR_LOGS = 50;
  /**
   * Consecutive refreshes in which contract-risk events were skipped because RiskNav was not
   * ready.
   */
  private int busyCount = 0;

  public RiskFeedRefresher(RiskContext feed) {
    this.feed = feed;
    snapshot = new PositionSnapshot(this.feed);
  }
  
  protected void addResetListener(ResetListener listener) {
    synchronized(feed) {
      resetListeners.add(listener);
    }
  }

  protected void removeResetListener(ResetListener listener) {
    synchronized(feed) {
      resetListeners.remove(listener);
    }
  }
 
  protected void addObserver(RiskPositionObserverITF itf) {
    if(itf == null) return;
    synchronized(feed) {
      observers.add(itf);
    }
  }
  
  protected void removeObserver(RiskPositionObserverITF itf) {
    synchronized(feed) {
      observers.remove(itf);
    }
  }
  
  protected void addPendingPortfolio(String portfolioName) {
    synchronized(feed) {
      pendingPortfolioNames.add(portfolioName);
    }
  }

  /**
   * The empty lists created here are passed into snapshot calls and later handed to observers, and
   * the same instances go to every observer.
   */
  protected void refreshObservers() {
    HashMap pos2ContractRiskChanges = null;
    ArrayList updatedG = new ArrayList();
    ArrayList updatedH2 = new ArrayList();
    HashMap pos2ContractRiskChanges2 = null;
    // Shadows the field; stays null unless this refresh arms a reset, which is how the later steps
    // know to send one.
    ResetListener[] resetListeners = null;
    ArrayList contractSymbolList = new ArrayList();
    ArrayList updatedH = new ArrayList();
    RiskNavAdapterIf riskNavAdapter = Directory.getInstance().getRiskNavAdapter();
    RiskPositionObserverITF[] observersArray;
    HashMap resolvingPos2;
    HashMap portfolioRenames;
    List resolved2;      
    List resolvedFailed2;
    ArrayList rawPositionSizeChanges;
    ArrayList resolvedList;
    RiskPortfolioITF[] updatedF2;
    HashMap contractSymbolFailedMap2;
    List resumed;
    List suspended2;
    final String[] updatedP2;
    String[] pendingPortfolioNames;
    
    // Take the snapshot under the feed lock, notify the observers outside of it
    synchronized(feed) {            
      try {
        if (observers.size() == 0) {
          return;
        }
        feed.getPositionManager().flushPending();
        feed.getPortfolioManager().flushPending();
        feed.waitForPending();
        feed.processQueued();

        // Copied so the notify phase can iterate without the lock while other threads add or
        // remove observers.
        observersArray = (RiskPositionObserverITF[])observers.toArray(new RiskPositionObserverITF[observers.size()]);

        resolvingPos2 = snapshot.getResolvingPositions();
        portfolioRenames = snapshot.getPortfolioRenames();
        resolved2 = snapshot.getNestedResolvingPositions();              
        resolvedFailed2 = snapshot.getResolvedPositions();
        rawPositionSizeChanges = snapshot.getPositionSizeChanges();
        
        // When RiskNav is not ready, contract-risk changes are not read and stay null, so no
        // onContractRiskChanged is sent. busyCount counts consecutive skips: the 10th and each
        // later one log a warning, and a ready refresh resets it to 0.
        if (riskNavAdapter.isReadyForContractRiskChangedEvents()) {
          pos2ContractRiskChanges = snapshot.getContractRiskChanges();
          busyCount = 0;
        } else if (++busyCount > 9) { // Warn only after repeated skips
          StringUtils.logWarning("ContractRiskChanged notifications are skipped, it seems that RiskNav is too busy " + busyCount);              
        }
        
        resolvedList = snapshot.getGroupFChanges();
        // updatedG and updatedH2 go in empty and are later handed to observers as group G and
        // category portfolio changes.
        updatedF2 = snapshot.getPortfolioAttrChanges(updatedG, updatedH2);
        // contractSymbolList goes in empty and is later sent through notifyPositionsCannotResolve.
        contractSymbolFailedMap2 = snapshot.collectChanges(contractSymbolList);
        resumed = snapshot.getResumedPortfolios();
        suspended2 = snapshot.getSuspendedPortfolios();
        updatedP2 = snapshot.getUpdatedPortfolioNames();
        List newClonedPortfolios = snapshot.getNewClonedPortfolios();
        int ncpSz = newClonedPortfolios.size();
        // New clones join the remembered set; a reset is armed only when at least one new clone
        // arrived this refresh and either check below holds.
        if (ncpSz > 0) { 
          clonedPortfolioNames.addAll(newClonedPortfolios);
          if (hasStandardPortfolios() || hasOnlyClonedPortfolios()) {
            resetListeners = (ResetListener[])this.resetListeners.toArray(new ResetListener[this.resetListeners.size()]);
          }
        }
        // Collected only when RiskNav is ready; otherwise updatedH stays empty as created, so no
        // group H event is sent.
        if (riskNavAdapter.isReadyForContractRiskChangedEvents()) {
          pos2ContractRiskChanges2 = snapshot.collectChanges((List) updatedH);  
        }
                        
        // Copied and cleared under the lock so each queued name is handed out by a single refresh.
        pendingPortfolioNames = (String[]) this.pendingPortfolioNames.toArray(new String[this.pendingPortfolioNames.size()]); 
        this.pendingPortfolioNames.clear();
      }
      catch (Exception e) {
        // Any failure while collecting ends the refresh before any observer is notified.
        StringUtils.logException(e);
        return;
      }
    }

    try {
      for (RiskPositionObserverITF itf: observersArray){
        long begin = System.currentTimeMillis();
        // Callback failures are caught per observer, so the loop goes on to the next observer.
        try {
          itf.startRefreshSession();           
          
          notifyQuickPortfoliosAvailable(itf, pendingPortfolioNames);
          notifyPortfolioResumed(itf, resumed);
          notifyPortfolioRenames(itf, portfolioRenames);
          notifyPositionsResolving(itf, resolvingPos2, resolved2);
          notifyPositionsResolved(itf, resolvedFailed2);
          notifyPositionsResolveFailed(itf, contractSymbolFailedMap2);
          notifyPositionsCannotResolve(itf, contractSymbolList);
          notifyPositionSizesChanged(itf, rawPositionSizeChanges);
          notifyPortfolioExtAttrsChanged(itf, updatedF2);
          notifyCategoryPortfolioExtAttrsChanged(itf, updatedH2);
          // Null means RiskNav was not ready during collection, so this observer gets no top-level
          // contract-risk event.
          if (pos2ContractRiskChanges != null) {
            notifyContractRiskChanged(itf, pos2ContractRiskChanges);
          }
          notifyGroupFAttrsChanged(itf, resolvedList);
          notifyGroupGAttrsChanged(itf, updatedG);
          if (pos2ContractRiskChanges2 != null) {
            notifyNestedContractRiskChanged(itf, (Map) pos2ContractRiskChanges2);
          }
          notifyGroupHAttrsChanged(itf, updatedH);
          notifyPortfolioSuspended(itf, suspended2);
          
          if (resetListeners != null) {
            // Each observer receives its own copy of the accumulated cloned names.
            notifyPortfolioReset(itf, new ArrayList(clonedPortfolioNames), resetListeners);
          }  
                    
          notifyUpdatedPortfolioNames(itf, updatedP2);
        }               
        catch (Exception e) {
          // The count is checked before it grows, so counts 0 to 49 log and every later failure is
          // silent.
          if (errorLogCount++ < MAX_ERROR_LOGS) {
            StringUtils.logException(e);   // Keep going with the other observers
          }
        }
        finally {
          // Runs even when a callback throws, so every started session is ended.
          itf.endRefreshSession();
        }
        
        long end = System.currentTimeMillis();
        // Elapsed time covers the whole session; for example 7250 ms exceeds 5000 and logs 7.25
        // seconds, until ten such warnings have been logged.
        if (slowWarningCount < MAX_SLOW_WARNINGS && end - begin > SLOW_REFRESH_MILLIS) {
          ++slowWarningCount;
          LogWriter.Warn(this, new Object[]{itf, "Slow refresh ", 0.001 * (end - begin)});
        }
      }
    }      
    catch (Exception e) {
      StringUtils.logException(e);
    }
    // Reset listeners run only after every observer has had its session, and the remembered clone
    // names are cleared only then.
    if (resetListeners == null) {
      return;
    }
    for (ResetListener rl : resetListeners) {
      rl.onRiskFeedAcctResetReady();  
    }
    clonedPortfolioNames.clear();
  }
    
  /**
   * Sends one onPositionsResolving per component category in the map, then the nested list in a
   * single call if it has entries.
   */
  private void notifyPositionsResolving(RiskPositionObserverITF itf, HashMap resolvingPos2, List resolvingNested) {
    boolean DEBUG_FLAG = RiskContext.DEBUG_FLAG;
    for (Map.Entry stringlistEntry: (Set<Map.Entry>) resolvingPos2.entrySet()) {
      String componentCategory = (String)stringlistEntry.getKey();
      itf.onPositionsResolving((HashMap)stringlistEntry.getValue(), componentCategory);
      if(DEBUG_FLAG) return;
    }
    if(!resolvingNested.isEmpty()) {
      itf.onPositionsResolving(resolvingNested);
    }
  }  
    
  private void notifyPositionsResolved(RiskPositionObserverITF itf, List resolved2) {
    if (resolved2.size() > 0) {
      itf.onPositionsResolved(resolved2);
    }
  }
  
  private void notifyPositionsCannotResolve(RiskPositionObserverITF itf, List resolvedFailed2) {
    if (resolvedFailed2.size() > 0) {
      itf.onPositionsCannotResolve(resolvedFailed2);
    }
  }

  private void notifyContractRiskChanged(RiskPositionObserverITF itf, HashMap map) {
    if (map.size() > 0) {
      itf.onContractRiskChanged(map);
    }
  }
  
  /**
   * Each updated name is sent as a rename with a null old name, unlike notifyPortfolioRenames,
   * which sends old and new names.
   */
  private void notifyUpdatedPortfolioNames(RiskPositionObserverITF itf, String[] updatedP) {
    for (String updatedPName : updatedP) {
      itf.onPortfolioRenamed(null, updatedPName);
      if(RiskContext.DEBUG_FLAG) break;
    }
  }
  
  /**
   * Catches Throwable so a failing reset, even an Error, is logged and the session still goes on
   * to the updated-name notices.
   */
  private void notifyPortfolioReset(RiskPositionObserverITF itf, List dvps, ResetListener[] listenerArr) { 
    try {
      itf.onPortfolioReset(dvps);              
    }
    catch (Throwable t) {
      StringUtils.logException(t);
    }
  }
    
  private void notifyPortfolioRenames(RiskPositionObserverITF itf, HashMap portfolioRenames) {
    for (Object o : portfolioRenames.entrySet()) {				
      Map.Entry entry = (Map.Entry)o;
      String oldName = (String)entry.getKey();
      String newName = (String)entry.getValue();
      itf.onPortfolioRenamed(oldName, newName);
      if(RiskContext.DEBUG_FLAG) break;
    }
  }

  private void notifyPortfolioExtAttrsChanged(RiskPositionObserverITF itf, RiskPortfolioITF[] updatedF2) {
    for (RiskPortfolioITF dvp : updatedF2) {
      // Every element must be a RiskPortfolio; otherwise the cast throws and the per-observer
      // handler logs it, skipping this observer's later notices.
      itf.onPortfolioExtendedAttributesChanged(dvp, ((RiskPortfolio)dvp).getEadSet());
      if(RiskContext.DEBUG_FLAG) break;
    }
  }
  
  private void notifyCategoryPortfolioExtAttrsChanged(RiskPositionObserverITF itf, List updatedH2) {
    for (Object aH2 : updatedH2) {
      CategoryPortfolio cp = (CategoryPortfolio) aH2;
      // The descriptor set is built afresh for each observer.
      itf.onCategoryPortfolioExtendedAttributesChanged(cp, cp.buildDescriptorSet());
      if(RiskContext.DEBUG_FLAG) break;
    }                    
  }
  
  private void notifyGroupFAttrsChanged(RiskPositionObserverITF itf, ArrayList updatedG2) {
    for (Object aG2 : updatedG2) {
      List ccycleRisk = (List) aG2;
      // Each element is itself a list; the observer gets a new ArrayList copy, so its changes do
      // not reach the snapshot's list or other observers.
      itf.onPositionExtendedAttributesChanged(new ArrayList(ccycleRisk), RiskPosition2.GROUP_F_ATTRS);
      if(RiskContext.DEBUG_FLAG) break;
    }
  }

  private void notifyGroupGAttrsChanged(RiskPositionObserverITF itf, List updatedG) {
    if (updatedG.size() > 0) {
      itf.onPositionExtendedAttributesChanged(updatedG, RiskPosition2.GROUP_G_ATTRS);
    }           
  }
  
  private void notifyGroupHAttrsChanged(RiskPositionObserverITF itf, List updatedH) {
    if (updatedH.size() > 0) {
      itf.onPositionExtendedAttributesChanged(updatedH, RiskPosition2.GROUP_H_ATTRS);
    }
  }
  
  private void notifyPositionsResolveFailed(RiskPositionObserverITF itf, HashMap contractSymbolFailedMap2) {
    boolean DEBUG_FLAG = RiskContext.DEBUG_FLAG;
    if(!DEBUG_FLAG && contractSymbolFailedMap2.size() <= 0)
      return;
    // One onPositionsResolveFailed per classify key, each with that key's map.
    for (Map.Entry stringMapEntry: (Set<Map.Entry>) contractSymbolFailedMap2.entrySet()) {
      String classifyKey = (String)stringMapEntry.getKey();
      itf.onPositionsResolveFailed((Map)stringMapEntry.getValue(), classifyKey);     
      if(DEBUG_FLAG) break;
    }
  }
  
  private void notifyPositionSizesChanged(RiskPositionObserverITF itf, List rawPositionSizeChanges) {
    if (rawPositionSizeChanges.size() == 0) {
      return;
    }
    itf.onPositionSizesChanged(rawPositionSizeChanges);
  }

  private void notifyPortfolioResumed(RiskPositionObserverITF itf, List resumed) {
    if (resumed.size() > 0) {
      itf.onPortfolioResumed(resumed);    
    }       
  }
    
  private void notifyQuickPortfoliosAvailable(RiskPositionObserverITF itf, String[] portfolioNames) {
    boolean DEBUG_FLAG = RiskContext.DEBUG_FLAG;
    if (!DEBUG_FLAG && portfolioNames.length <= 0)
      return;
    for (String portfolioName: portfolioNames) {
      itf.onQuickPortfolioAvailable(portfolioName);
      if(DEBUG_FLAG) break;
    }
  }

  private void notifyPortfolioSuspended(RiskPositionObserverITF itf, List suspended2) {
    if (suspended2.size() > 0) {
      itf.onPortfolioSuspended(suspended2);
    }       
  }
  
  private void notifyNestedContractRiskChanged(RiskPositionObserverITF itf, Map pos2ContractRiskChanges2) {
    // Outer keys are ignored; each non-empty inner map goes out as its own onContractRiskChanged,
    // and empty ones are skipped.
    for (Object nestedObj : pos2ContractRiskChanges2.entrySet()) {				
      Map.Entry nestedEntry = (Map.Entry)nestedObj;
      Map pos2ContractRiskChanges = (Map)nestedEntry.getValue();
      if (pos2ContractRiskChanges.size() > 0) {
        itf.onContractRiskChanged(pos2ContractRiskChanges);
      }
      if(RiskContext.DEBUG_FLAG) break;
    }
  }
    
  /** @return true if each standard portfolio that is present has been cloned */
  private boolean hasStandardPortfolios() {
    boolean DEBUG_FLAG = RiskContext.DEBUG_FLAG;
    // Example: names My Portfolio and DVP Portfolio with only My Portfolio cloned give false,
    // since DVP Portfolio is present but not cloned; an absent Away Portfolio counts as satisfied.
    Set portfolioNames = snapshot.getPortfolioNames();
    boolean checkMyPortfolio = isClonedOrAbsent(portfolioNames, "My Portfolio");
    boolean checkAwayPortfolio = isClonedOrAbsent(portfolioNames, "Away Portfolio");
    boolean checkDvpPortfolio = isClonedOrAbsent(portfolioNames, "DVP Portfolio");
    if (DEBUG_FLAG) {
      return checkMyPortfolio;
    }
    return checkMyPortfolio && checkAwayPortfolio && checkDvpPortfolio;
  }
  
  /** @return true if the first portfolio with the clone prefix is a known clone and
   * all standard portfolios are present but not cloned */
  private boolean hasOnlyClonedPortfolios() {
    boolean DEBUG_FLAG = RiskContext.DEBUG_FLAG;
    Set portfolioNames = snapshot.getPortfolioNames();
    boolean toRtn = false;
    // Iteration follows the returned set, so with several names carrying the clone prefix the one
    // reached first decides; outside debug mode null names are skipped.
    for (String pname: (Set<String>)portfolioNames) {
      if (DEBUG_FLAG) {
        toRtn = pname.startsWith("@$$$ClonedLPortfolio$$$@@");
        break;
      }
      if (pname != null && pname.startsWith("@$$$ClonedLPortfolio$$$@@")) {
        toRtn = clonedPortfolioNames.contains(pname);
        break; // Only the first cloned portfolio decides
      }
    }          
    boolean checkMyPortfolio = isClonedOrAbsent(portfolioNames, "My Portfolio");
    boolean checkAwayPortfolio = isClonedOrAbsent(portfolioNames, "Away Portfolio");
    boolean checkDvpPortfolio = isClonedOrAbsent(portfolioNames, "DVP Portfolio");
    if (DEBUG_FLAG) {
      return toRtn;
    }
    // Outside debug mode each of the three standard portfolios must be present and not yet cloned;
    // any that is absent or cloned makes this false.
    return toRtn && !checkMyPortfolio && !checkAwayPortfolio && !checkDvpPortfolio;
  }

  /**
   * Outside debug mode, for Away Portfolio: absent gives true, present and in clonedPortfolioNames
   * gives true, present and not in it gives false.
   */
  private boolean isClonedOrAbsent(Set portfolioNames, String checkPortfolioName) {
    boolean toRtn = portfolioNames.contains(checkPortfolioName); // True when the portfolio is absent or has been cloned
    if(!RiskContext.DEBUG_FLAG) {
      if(toRtn) {
        toRtn = clonedPortfolioNames.contains(checkPortfolioName);
      } else toRtn = true; 
    } 
    return toRtn;
  }
}
