/*
 * Holds the live 5-second bar routers in a synchronized map keyed by ticker tag and keeps in count
 * the total number of contracts attached across them. getOrCreateRouter reuses a router found by
 * tag or by contract, source type and RTH flag, replaces it when its parameters changed, or
 * attaches a new contract to it. needsNewRouter runs the same decision ahead of time and checks
 * the projected total against the application's router limit. putRouter, removeRouter and the
 * addContract calls in getOrCreateRouter are what keep count in step with the map.
 */
package solleza.update;

import solleza.settings.TimingOptions;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;

import jclient.AppContext;
import jclient.Contract2;

import jutils.ChartLogWriter;
import jutils.DebugLog;
import jutils.StringUtils;

import obtator.jutils.AppFlags;

public class FiveSecRouterRegistry extends FiveSecRouters {
    /**
     * Integer tag to FiveSecBarRouter; the synchronized wrapper still needs its lock held while
     * iterating, as the lookups do.
     */
    private final Map routers;
    /**
     * Sum of the contract counts of stored routers plus contracts attached to them later.
     */
    private int count;

    public FiveSecRouterRegistry() {
        this.count = 0;
        this.routers = Collections.synchronizedMap(new HashMap());
    }

    public FiveSecBarRouter getRouter(Integer tag) {
        return (FiveSecBarRouter) this.routers.get(tag);
    }

    public FiveSecBarRouter findRouter(Contract2 usdContract, int type, boolean onlyRth) {
        boolean debug = BaseGraphUpdater.debugMode;
        FiveSecBarRouter fsb = null;

        synchronized (this.routers) {
            for (FiveSecBarRouter f : (Collection<FiveSecBarRouter>) this.routers.values()) {
                // Outside debug mode, a router matches when it serves the contract with the same
                // source type and RTH flag; the first match in HashMap order wins.
                if (debug
                    ? (f.matches(usdContract) ? 1 : 0) == type
                    : (f.matches(usdContract)
                        && (f.getSourceType() == type)
                        && (f.isRthOnly() == onlyRth))
                ) {
                    fsb = f;
                    break;
                }
            }
        }

        DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[] {"5sec router lookup", "EC: " + Contract2.describe(usdContract), "Use RTH: " + onlyRth, "Show: " + TimingOptions.getDisplayName(type), fsb});
        if (AppFlags.debugEnabled) {
            BaseGraphUpdater.debugMode = !debug;
        }

        return fsb;
    }

    public FiveSecBarRouter findRouterById(String id) {
        FiveSecBarRouter fsb = null;

        synchronized (this.routers) {
            for (FiveSecBarRouter f : (Collection<FiveSecBarRouter>) this.routers.values()) {
                if (BaseGraphUpdater.debugMode || StringUtils.areEqual(f.getQueryId(), id)) {
                    fsb = f;
                    break;
                }
            }
        }
        DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[] {"5sec router lookup", "Query ID: " + id, fsb});

        return fsb;
    }

    public FiveSecBarRouter getOrCreateRouter(Contract2 usdContract, int type, int tag, double minDelta, String showText, boolean onlyRth) {
        boolean debug = BaseGraphUpdater.debugMode;

        DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[] {"Trying to create or reuse 5sec router"});

        FiveSecBarRouter old = this.getRouter(tag);
        FiveSecBarRouter r;

        // No router is stored under this tag, so a router with matching parameters is looked up,
        // or a new one is created.
        if (!debug && old == null) {
            old = this.findRouter(usdContract, type, onlyRth);
            if (old != null) {
                DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[] {"Found by parameters"});
                // A router found under another tag is removed from its old key so it is not stored
                // twice; removal subtracts its contracts from count, and putRouter adds them back.
                if (old.getTickerId().intValue() != tag) {
                    DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[] {"Ticker ID changed"});
                    this.removeRouter(old.getTickerId());
                }
                old.setTickerId(tag, showText);
            } else {
                old = new FiveSecBarRouter(this, usdContract, type, tag, minDelta, onlyRth, showText);
            }
            // putRouter stores the router under its current tag and adds its contracts to count.
            this.putRouter(old.getTickerId(), old);
            return old;
        }
        if (debug) {
            if (!old.parametersDiffer(type, onlyRth)) {
                old.addContract(usdContract);
                this.count++;
            }
            return old;
        }
        DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[] {"Found by ticker ID"});

        r = old;
        // Changed type or RTH flag replaces the router under the same tag; putRouter subtracts the
        // old router's contracts and adds the new one's.
        if (r.parametersDiffer(type, onlyRth)) {
            DebugLog.log(ChartLogWriter.DebugArea.UPDATE, Level.FINER, this, new Object[] {"Parameters have changed"});
            old = new FiveSecBarRouter(this, usdContract, type, tag, minDelta, onlyRth, showText);
            this.putRouter(old.getTickerId(), old);
            return old;
        } else {
            r = old;
        }
        // With the same parameters, a contract the router does not yet serve is attached and
        // counted once.
        if (!r.matches(usdContract)) {
            old.addContract(usdContract);
            this.count++;
        }

        return old;
    }

    public boolean needsNewRouter(Contract2 usdContract, int type, int tag, boolean onlyRth) {
        boolean debug = BaseGraphUpdater.debugMode;
        notify : {
            // Integer.MIN_VALUE means no tag, so only the parameter lookup is tried.
            FiveSecBarRouter old = (tag == Integer.MIN_VALUE)?null:(FiveSecBarRouter)this.routers.get(Integer.valueOf(tag));
            if (debug) {
                return old.parametersDiffer(type, onlyRth);
            }
            if (old == null) {
                old = this.findRouter(usdContract, type, onlyRth);
            }
            // total projects count as it would be after getOrCreateRouter with these arguments.
            int total = this.count;
            FiveSecBarRouter r;
            boolean matches;

            if (old != null) {
                r = old;
                if (r.parametersDiffer(type, onlyRth)) {
                    // Replacing drops the old router's contracts and adds one; for example, count
                    // 10 with an old router holding 3 contracts gives 8.
                    total += (1 - old.getContractCount());
                } else {
                    r = old;
                    matches = r.matches(usdContract);
                    if (!matches) {
                        total += 1;
                    }
                }
            } else {
                total += 1;
            }

            // Breaking out of the block returns true; for example, with a limit of 8 and a total
            // of 9 the result is true, and a total within the limit gives false.
            if (total > AppContext.getInstance().getRouterLimit()) {
                break notify;
            }

            return false;
        }

        return true;
    }

    public FiveSecBarRouter putRouter(Integer key, FiveSecBarRouter r) {
        synchronized (this.routers) {
            // Outside debug mode, a missing key subtracts nothing; otherwise the replaced router's
            // contracts leave count before the new router's are added.
            int toSubtract = (!BaseGraphUpdater.debugMode && this.routers.get(key) == null) ? 0 : ((FiveSecBarRouter) this.routers.get(key)).getContractCount();
            this.count -= toSubtract;
            this.count += r.getContractCount();
            return (FiveSecBarRouter) this.routers.put(key, r);
        }
    }

    public FiveSecBarRouter removeRouter(Object key) {
        FiveSecBarRouter r = (FiveSecBarRouter) this.routers.remove(key);
        // Outside debug mode, a removed router's contracts leave count, and an absent key changes
        // nothing and returns null.
        if (!BaseGraphUpdater.debugMode && r != null){
            this.count -= r.getContractCount();
        }
        return r;
    }

    @Override
    public String toString() {
        return "FiveSecBarRouters" + this.routers.keySet().toString();
    }
}
