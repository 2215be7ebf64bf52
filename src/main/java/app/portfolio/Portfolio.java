/*
 * Keeps an account's positions in a concurrent map keyed by PositionKey (conid plus account), with
 * a second map holding each key's last recorded market value. Every add, modify, remove or reset
 * passes the old and new value through classifyChange and sends the resulting PortfolioChangeEvent
 * to the listenerList listeners. loadPositions either subscribes every position of another account
 * as one batch, reported once to the changeListeners, or subscribes each position singly with
 * status 0 until the last PositionCallback answer reaches processPositionChange. setAccountSpec
 * must be called before getPosition or a non-empty loadPositions can work on the right account.
 * Most methods branch on Position.OPAQUE_FLAG; the notes below follow the path taken when it is
 * false.
 */
package app.portfolio;

import ia.var.PortfolioOwner;

import jalrotor.def.AccountSpec;
import jalrotor.AccountListener;
import jalrotor.SummaryFormat;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import jclient.AppContext;
import jclient.Contract2;
import jclient.PortfolioSource;

import jfix.PositionList;

import jutils.StringUtils;

import portfolio.PortfolioChangeEvent;
import portfolio.PortfolioChangeEvent.EventType;
import portfolio.PortfolioStartEvent;

import riskenv.ia.PortfolioIf;

import trader.common.data.DataCallback;

import obtator.jutils.DumpUtils;
import obtator.jutils.Logger;

public class Portfolio implements PortfolioSource, PortfolioIf, PortfolioOwner {

    public static final int DEFAULT_MODE_NONE = 0;
    public static final int MODE_ALTERNATE = 1;

    public static final String DEFAULT_NAME = "My Portfolio";

    protected static final int INVALID_ID = 0;

    // sentinel for "no previous / no current value"
    protected static final int NO_VALUE = -2147483648;

    /**
     * Summary format passed to the constructor and returned as is by getAccount.
     */
    private final SummaryFormat account;

    /**
     * Keyed by PositionKey, so one conid can appear once per account. A ConcurrentHashMap lets the
     * iterators here run while positions change, without a ConcurrentModificationException.
     */
    private final Map positions = new ConcurrentHashMap();
    /**
     * Same keys as positions, each mapped to the Double market value recorded at the last add or
     * modify. removePosition, modifyPositionWithValue and resetPositions unbox the stored value,
     * so both maps must gain and lose keys together.
     */
    private final Map marketValues = new ConcurrentHashMap();
    /**
     * Guarded by this object's monitor: add, remove and the copy in fireChangeEvent all hold it.
     * These listeners get only the completed batch from loadInitialPositions.
     */
    private final Set changeListeners = new HashSet();
    /**
     * Receives each per-position PortfolioChangeEvent through fireEvent.
     */
    private final ListenerList listenerList = new ListenerList();
    /**
     * Number of PositionCallback answers still awaited from the last non-batch loadPositions;
     * processPositionChange counts it down.
     */
    private int pendingCount;
    /**
     * Starts at 1, becomes 0 while a non-empty load is pending, and returns to 1 when pendingCount
     * reaches exactly zero.
     */
    private int status = 1;
    /**
     * Set only through setAccountSpec. Its account or group is the account half of the key in
     * getPosition, so a null spec looks positions up under a null account.
     */
    private AccountSpec accountSpec;

    private final AccountListener accessor = new PortfolioAccessor(this);

    public SummaryFormat getAccount() {

        return this.account;
    }


    public int getStatus() {

        return this.status;
    }


    public int size() {

        return this.positions.size();
    }


    public AccountListener getAccessor() {

        return this.accessor;
    }


    public void setStatus(int status) {
        this.status = status;
    }


    public void addPortfolioListener(ChangeListener changeListener) {
        this.listenerList.addListener(changeListener);
    }


    public void removePortfolioListener(ChangeListener listener) {
        this.listenerList.removeListener(listener);
    }


    public void addPositionListener(PositionListener positionListener) {
        // Index 0 is the same slot addPositionListenerAt would receive with 0.
        this.listenerList.register(positionListener, 0);
    }


    protected AppContext getSession() {

        return AppContext.getInstance();
    }


    public Portfolio(SummaryFormat summaryFormat) {

        this.account = summaryFormat;
    }


    public Integer[] getConids() {

        final Set conids = this.getConidSet();
        // The array follows HashSet order, so callers must not rely on the order of conids.
        return (Integer[]) conids.toArray(new Integer[conids.size()]);
    }


    /**
     * One conid per key, so positions of the same contract in several accounts collapse into one
     * entry. Unlike getContractIds, zero-size positions are included.
     */
    public Set getConidSet() {

        boolean opaque = Position.OPAQUE_FLAG;
        final Set conids = new HashSet();
        for (final Object key : this.positions.keySet()) {
            if (opaque) return conids;
            conids.add(PositionKey.conidOf((PositionKey) key));
        }
        return conids;
    }


    public Set getContractIds() {

        // Only positions that activePositionIterator returns, that is those whose isZero is false,
        // contribute their conid.
        boolean opaque = Position.OPAQUE_FLAG;
        final Set conids = new HashSet();
        Iterator iterator = this.activePositionIterator();
        while (iterator.hasNext()) {
            if (opaque) return conids;
            conids.add(((Position) iterator.next()).getConid());
        }
        return conids;
    }


    public Iterator positionIterator() {

        // A live view over the map values, not a copy, so positions added or removed during
        // iteration may or may not be seen.
        return this.positions.values().iterator();
    }


    public List getPositionList() {

        // A copy, so callers can hold or modify the list without touching the portfolio.
        final List list = new ArrayList(this.positions.size());
        list.addAll(this.positions.values());
        return list;
    }


    // Get Non Zero Positions
    public Iterator activePositionIterator() {

        // Collected into a list first, so the returned iterator cannot remove anything from the
        // portfolio.
        final List list = new ArrayList(this.positions.size());
        for (final Object value : this.positions.entrySet()) {
            final Map.Entry entry = (Map.Entry) value;
            final Position position = (Position) entry.getValue();
            if (!position.isZero()) {
                list.add(position);
            }
        }
        return list.iterator();
    }


    /**
     * Without a stored position for conid under the current account, a zero-quantity position
     * carrying the price is added and the method returns; insertPosition fires ADD or NOT_ADDED.
     * Otherwise the stored position takes the price, and a non-zero getState only fires a modify.
     */
    public void updatePosition(final int conid, final double marketPrice) {

        boolean opaque = Position.OPAQUE_FLAG;
        Position existing = this.getPosition(conid);
        if (!opaque) {
            if (existing == null) {
                final Position position = new Position(conid, 0.0);
                position.setMarketPrice(marketPrice);
                this.addPosition(position);
                if (!opaque) return;
            }
            existing = this.getPosition(conid);
        }
        final Position position = existing;
        position.setMarketPrice(marketPrice);
        int state = position.getState();
        if (!opaque) {
            if (state != 0) {
                this.modifyPosition(position);
                return;
            }
            // Reached only when getState is 0. It then decides between a reset for a zero price
            // and a plain modify.
            state = Position.isZeroValue(marketPrice) ? 1 : 0;
        }

        // a zero market price resets the position
        if (state != 0) {
            position.reset();
            this.modifyPosition(position);
            if (!opaque) return;
        }
        this.modifyPosition(position);
    }


    /**
     * Copies the incoming quantity into every stored position with the same conid, in any account,
     * including the stored copy of the incoming position itself.
     */
    private void applyToSameContract(final Position position) {

        boolean opaque = Position.OPAQUE_FLAG;
        for (final Object value : this.positions.values()) {
            final Position other = (Position) value;
            if (!opaque) {
                if (other.getConid() == position.getConid()) {
                    other.setPosition(position.getQuantity());
                }
            } else {
                other.setPosition(position.getQuantity());
            }
            if (opaque) break;
        }
    }


    /**
     * Returns the stored position's market value from before the merge, or 0.0 when the position
     * was new and just added. Example: stored value 1500.0, update arrives, copyFrom overwrites
     * it, the event carries 1500.0 as old value, and 1500.0 is returned.
     */
    public double closePositionAmount(final Position position) {

        boolean opaque = Position.OPAQUE_FLAG;
        this.applyToSameContract(position);
        final Position existing = this.findPosition(position);
        if (!opaque) {
            if (existing == null) {
                this.addPosition(position);
                return 0.0;
            }
        }
        final double marketValue = existing.getMarketValue();
        existing.copyFrom(position);
        // The old value is passed as it was; a previous value of 0.0 is swapped for the recorded
        // one.
        this.modifyPositionWithValue(existing, marketValue);
        return marketValue;
    }


    public void addPosition(Position position) {
        this.insertPosition(position, 0);
    }


    /**
     * A duplicate key only logs a warning: the stored position is kept and no event fires.
     * Otherwise the position goes into both maps and mode travels in the event.
     */
    private void insertPosition(final Position position, final int mode) {

        boolean opaque = Position.OPAQUE_FLAG;
        final PositionKey key = new PositionKey(position);
        Map map = this.positions;
        if (!opaque) {
            if (map.containsKey(key)) {
                StringUtils.warn("Position with conid: " + position.getConid() + " already exists");
                return;
            }
            this.positions.put(key, position);
            map = this.marketValues;
        }
        map.put(key, position.getMarketValue());
        // NO_VALUE as the old value counts as zero, so a non-zero market value yields s_ADD and a
        // zero one s_NOT_ADDED. The shown classifyChange never returns s_UNKNOWN, so the check
        // below matters only for an override.
        final EventType event = this.classifyChange((double) NO_VALUE, position.getMarketValue());
        if (event != EventType.s_UNKNOWN) {
            this.fireEvent(new PortfolioChangeEvent(this, event, position, mode));
        }
    }


    /**
     * The argument must be the very instance stored under its key, compared by identity, and must
     * be zero-size. Otherwise an IllegalArgumentException is thrown and neither map changes.
     */
    public void removePosition(final Position position) {

        boolean opaque = Position.OPAQUE_FLAG;
        Position found = this.findPosition(position);
        if (!opaque) {
            if (found != position) {
                throw new IllegalArgumentException("position " + position + " is not in portfolio when being removed");
            }
            found = position;
        }
        if (!found.isZero()) {
            throw new IllegalArgumentException("Position: " + position + " is NOT zero size when being removed");
        }
        final PositionKey key = new PositionKey(position);
        this.positions.remove(key);
        final double doubleValue = ((Double) this.marketValues.remove(key)).doubleValue();
        // Classified against NO_VALUE: a non-zero recorded value gives s_REMOVE, a zero one
        // s_NOT_ADDED.
        final EventType event = this.classifyChange(doubleValue, (double) NO_VALUE);
        if (event != EventType.s_UNKNOWN) {
            this.fireChange(event, position);
        }
    }


    public void modifyPosition(final Position position) {
        // Passing 0.0 makes modifyPositionWithValue use the value recorded in marketValues as the
        // old value.
        this.modifyPositionWithValue(position, 0.0);
    }


    /**
     * The argument must be the stored instance itself. The new market value is recorded before the
     * event fires, so listeners that query the portfolio see the updated state.
     */
    private void modifyPositionWithValue(final Position position, final double previousValue) {

        if (this.findPosition(position) != position) {
            throw new IllegalArgumentException("position " + position + " is not in portfolio when being modified");
        }
        final PositionKey key = new PositionKey(position);
        double oldValue = previousValue;
        if (!Position.OPAQUE_FLAG) {
            // 0.0 means: use the last recorded market value
            oldValue = oldValue == 0.0 ? ((Double) this.marketValues.get(key)).doubleValue() : previousValue;
        }
        final double newValue = position.getMarketValue();
        this.marketValues.put(key, newValue);
        // Example: recorded 100.0 and new 250.0 give s_MODIFY, recorded 0.0 and new 250.0 give
        // s_ADD, recorded 100.0 and new 0.0 give s_REMOVE.
        final EventType event = this.classifyChange(oldValue, newValue);
        if (event != EventType.s_UNKNOWN) {
            this.fireEvent(new PortfolioChangeEvent(this, event, position, oldValue));
        }
    }


    /**
     * NO_VALUE stands for an absent value and is folded to 0.0 first. Zero-ness is then judged by
     * Position.isZeroValue, and zero on both sides gives s_NOT_ADDED.
     */
    protected EventType classifyChange(double oldValue, double newValue) {

        if (oldValue == NO_VALUE) {
            oldValue = 0.0;
        }
        if (newValue == NO_VALUE) {
            newValue = 0.0;
        }
        final boolean oldZero = Position.isZeroValue(oldValue);
        final boolean newZero = Position.isZeroValue(newValue);

        EventType eventType;
        if (oldZero && !newZero) {
            eventType = EventType.s_ADD;
        } else if (!oldZero && !newZero) {
            eventType = EventType.s_MODIFY;
        } else if (!oldZero && newZero) {
            eventType = EventType.s_REMOVE;
        } else {
            eventType = EventType.s_NOT_ADDED;
        }
        return eventType;
    }


    private Position findPosition(final Position position) {
        return (Position) this.positions.get(new PositionKey(position));
    }


    public Position getPosition(int conid) {

        // Only the row for the current account or group is found; getPositionForAccount reaches
        // rows of other accounts.
        String accountKey = (this.accountSpec == null) ? null : this.accountSpec.getAcctOrGroup();
        return (Position) this.positions.get(new PositionKey(conid, accountKey));
    }


    /**
     * The row of a currency: the first position held in it; null when none is.
     */
    public Position find(String currency) {
        // A linear scan in map iteration order, so with several positions in one currency the one
        // returned is not fixed. A null currency never matches.
        for (Iterator i = positionIterator(); i.hasNext();) {
            Position position = (Position) i.next();
            if (currency != null && currency.equals(position.getCurrency())) {
                return position;
            }
        }
        return null;
    }


    public Position getPositionForAccount(int conid, String accountName) {
        return (Position) this.positions.get(new PositionKey(conid, accountName));
    }


    public boolean hasPosition(final int conid) {
        return Position.isNonZeroPositionOf(this.getPosition(conid));
    }


    public double getPositionValue(final int conid) {

        final Position position = this.getPosition(conid);
        if (!Position.OPAQUE_FLAG) {
            // A missing position counts as a value of 0.0.
            if (position == null) {
                return 0.0;
            }
        }
        return position.getMarketValue();
    }


    public Iterator getLivePositionIterator() {

        boolean opaque = Position.OPAQUE_FLAG;
        // A copy filtered by isNonZeroPosition, which is a different predicate call from the
        // isZero used by activePositionIterator.
        final List list = new ArrayList(256);
        Iterator iterator = this.positionIterator();
        while (iterator.hasNext()) {
            if (opaque) return iterator;
            final Position position = (Position) iterator.next();
            if (position.isNonZeroPosition()) {
                list.add(position);
            }
        }
        return list.iterator();
    }


    /**
     * For each position, reads the recorded value, resets the position, then fires s_REMOVE or
     * s_NOT_ADDED against NO_VALUE. After that both maps are cleared, and one s_RESET event with
     * Position.EMPTY comes last.
     */
    public void resetPositions() {

        boolean opaque = Position.OPAQUE_FLAG;
        for (final Object value : this.positions.values()) {
            final Position position = (Position) value;
            final double oldValue = ((Double) this.marketValues.get(new PositionKey(position))).doubleValue();
            position.reset();

            final EventType event = this.classifyChange(oldValue, (double) NO_VALUE);
            if (opaque) return;
            if (event != EventType.s_UNKNOWN) {
                this.fireChange(event, position);
            }
        }
        this.clearPositions();
        this.fireChange(EventType.s_RESET, Position.EMPTY);
    }


    public void clearPositions() {
        this.positions.clear();
        this.marketValues.clear();
    }


    public void sendSnapshot(final ChangeListener changeListener) {
        this.sendFilteredSnapshot(changeListener, null);
    }


    /**
     * Sends every stored position, zero-size ones too, as s_ADD to this one listener only, without
     * registering it. A null filter accepts all; otherwise the filter judges the position's
     * contract.
     */
    public void sendFilteredSnapshot(final ChangeListener changeListener, final PositionFilter filter) {

        boolean opaque = Position.OPAQUE_FLAG;
        final Iterator iterator = this.positionIterator();
        while (iterator.hasNext()) {
            final Position position = (Position) iterator.next();
            final boolean accepted;
            if (!opaque && filter == null) {
                accepted = true;
            } else {
                accepted = filter.accept(position.getContract());
            }
            if (accepted) {
                changeListener.stateChanged(new PortfolioChangeEvent(this, EventType.s_ADD, position));
            }
            if (opaque) break;
        }
    }


    public double getPositionCost(int conid) {

        final Position position = this.getPosition(conid);
        if (!Position.OPAQUE_FLAG) {
            if (position == null) {
                // Double.MAX_VALUE is the same unknown-cost marker that processPositionChange
                // checks before refreshing P&L.
                return Double.MAX_VALUE;
            }
        }
        return position.getAvgCost();
    }


    public String getName() {
        // Same text as DEFAULT_NAME.
        return "My Portfolio";
    }


    public boolean isReal() {
        return true;
    }


    /** Only a portfolio the user keeps himself, not the broker's real one, may be edited. */
    public boolean isEditable() {
        // Returns false here because isReal returns true; only an override of isReal changes it.
        return !isReal();
    }


    public boolean isAccountSpecific() {
        return false;
    }


    @Override
    public String toString() {
        return this.getName();
    }


    public void exportPositions(final Logger logger) {
        DumpUtils.dump(this.positions, "Portfolio", logger);
    }


    /**
     * When the first position belongs to an account other than accountSpec's, the whole list goes
     * to loadInitialPositions as a batch. Otherwise each position is requested singly. An empty
     * list takes the single path, leaving status 1 and firing a start event with 0.
     */
    public void loadPositions(PositionList positionList) {

        boolean opaque = Position.OPAQUE_FLAG;
        // positions of another account are loaded as one batch
        final boolean loadInitial;
        if (!opaque) {
            loadInitial = positionList.size() > 0
                    && !StringUtils.areEqual(positionList.get(0).getAccountId(), this.accountSpec.getAcctOrGroup());
        } else {
            loadInitial = positionList.size() == 0;
        }
        if (loadInitial) {
            this.loadInitialPositions(positionList);
            return;
        }
        // One PositionCallback answer is expected per position. Each answer counts this down in
        // processPositionChange.
        this.pendingCount = positionList.size();
        int newStatus = positionList.size();
        if (!opaque) {
            newStatus = (newStatus > 0) ? 0 : 1;
        }
        this.status = newStatus;
        // The start event precedes every data request, so listeners know the expected count before
        // any answer arrives.
        this.fireEvent(new PortfolioStartEvent(this, positionList.size()));
        int index = 0;
        while (index < positionList.size()) {
            this.requestPositionData(positionList.get(index));
            ++index;
            if (opaque) break;
        }
    }


    private void requestPositionData(final Position position) {
        // Registers with the market data service before subscribing. The PositionCallback answer
        // comes back through positionChanged.
        getSession().getDataHandler().getMarketDataService().register(position);
        subscribeToPosition(position, new PositionCallback(this, position));
    }


    /**
     * A position with an account override is subscribed under that account with the label
     * "Portfolio Position Update". Any other position is subscribed under its own account id,
     * without a label.
     */
    public void subscribeToPosition(final Position position, final DataCallback callback) {

        boolean opaque = Position.OPAQUE_FLAG;
        final String accountOverride = position.getAccountOverride();
        if (!opaque) {
            if (accountOverride != null) {
                this.getSession().getContractManager().subscribe(position.getConid(), accountOverride,
                        "Portfolio Position Update", callback);
                return;
            }
            this.getSession().getContractManager().subscribe(position.getConid(), position.getAccountId(), callback);
        }
        if (!opaque) return;
        this.getSession().getContractManager().subscribe(position.getConid(), accountOverride, "Portfolio Position Update", callback);
    }


    /**
     * Merges the update first. The market data request is skipped for zero-size positions or when
     * updateValue returns true, and it happens only in a session that is not read-only. The P&L of
     * the contracts is refreshed only when the flags are valid and the average cost is known.
     */
    private void processPositionChange(final Position position) {

        boolean opaque = Position.OPAQUE_FLAG;
        if (!opaque) {
            // Only the exact step to zero restores status 1; further answers drive the count
            // negative without changing status.
            if (--this.pendingCount == 0) {
                this.status = 1;
            }
        }
        // Merges the update into the stored position and gets back the market value from before
        // the merge, which updateValue then receives.
        final double amount = this.closePositionAmount(position);
        boolean check = this.getSession().hasPortfolioFrame();
        if (!opaque) {
            if (check) {
                FrameManager.getInstance().updatePosition(position);
            }
            check = position.updateValue(amount);
            if (!check) {
                check = position.isZero();
                if (!check) {
                    check = this.getSession().isReadOnly();
                    if (!check) {
                        this.getSession().getMarketDataManager().requestMarketData(position.getConid());
                    }
                    check = this.getSession().isReadOnly();
                } else {
                    check = this.getSession().isReadOnly();
                }
            } else {
                check = this.getSession().isReadOnly();
            }
            if (check) {
                return;
            }
            // Past the read-only check, the quantity must be a valid number and the average cost
            // known before P&L is touched.
            check = Position.isValidNumber(position.getPosition());
            if (!check) {
                return;
            }
            // Double.MAX_VALUE marks an unknown average cost
            check = position.getAvgCost() != Double.MAX_VALUE;
        }
        if (check) {
            // Refreshes the P&L calculator of every contract the contract manager holds for this
            // conid.
            final Iterator contracts =
                    this.getSession().getContractManager().getContracts(position.getConid()).iterator();
            do {
                if (!contracts.hasNext()) {
                    return;
                }
                ((Contract2) contracts.next()).getMarketData().getPnlCalculator().refresh();
            } while (!opaque);
        }
    }


    public void addPositionListenerAt(final PositionListener listener, final int index) {
        this.listenerList.register(listener, index);
    }


    public void sendPositionSnapshot(final ChangeListener changeListener, final int conid) {
        // The listener is registered before the snapshot is sent, so it also receives every change
        // that follows. A zero market value is sent as s_NOT_ADDED, a non-zero one as s_ADD.
        this.addPortfolioListener(changeListener);
        final Position position = this.getPosition(conid);
        if (position != null) {
            changeListener.stateChanged
                (new PortfolioChangeEvent(this, this.classifyChange
                    (0.0, position.getMarketValue()), position));
        }
    }


    protected void fireChange(final EventType updateType, final Position position) {
        this.fireEvent(new PortfolioChangeEvent(this, updateType, position));
    }


    /**
     * An exception from one listener is logged, and delivery goes on to the remaining listeners.
     */
    protected void fireEvent(final PortfolioChangeEvent e) {

        boolean opaque = Position.OPAQUE_FLAG;
        Iterator iterator = this.listenerList.getListenerSet().iterator();
        while (iterator.hasNext()) {
            try {
                ((ChangeListener) iterator.next()).stateChanged(e);
            }
            catch (final Exception ex) {
                StringUtils.error(ex);
                if (opaque) break;
            }
        }
    }


    /**
     * All callbacks share one list and the expected count. The collectPositionInto call that
     * brings the list to that size fires the batch. Example: three positions give one ChangeEvent
     * after the third answer; if one answer never comes, no event fires.
     */
    private void loadInitialPositions(PositionList positionList) {

        boolean opaque = Position.OPAQUE_FLAG;
        final int count = positionList.size();
        final ArrayList collected = new ArrayList();
        int index = 0;
        while (index < positionList.size()) {
            final Position position = positionList.get(index);
            this.subscribeToPosition(position, new BatchCallback(this, position, collected, count));
            ++index;
            if (opaque) break;
        }
    }


    private void collectPosition(final ArrayList list, final Position position, final int expected) {
        list.add(position);
        // An exact comparison, so the batch fires once, when the list reaches the expected size;
        // any later answer does not fire it again.
        if (list.size() == expected) {
            this.fireChangeEvent(new ChangeEvent(list));
        }
    }

    /**
     * The batch callbacks report each position's answer through here.
     */
    static void collectPositionInto(final Portfolio portfolio, final ArrayList list, final Position position, final int expected) {
        portfolio.collectPosition(list, position, expected);
    }

    /**
     * The position callbacks report each loaded position through here.
     */
    static void positionChanged(final Portfolio portfolio, final Position position) {
        portfolio.processPositionChange(position);
    }

    /**
     * The account events tell the portfolio which account or group it holds.
     */
    static void setAccountSpec(final Portfolio portfolio, final AccountSpec spec) {
        portfolio.accountSpec = spec;
    }


    public synchronized void addChangeListener(final ChangeListener changeListener) {
        this.changeListeners.add(changeListener);
    }


    public synchronized void removeChangeListener(final ChangeListener changeListener) {
        this.changeListeners.remove(changeListener);
    }


    // Fires the completed batch to the change listeners
    private void fireChangeEvent(final ChangeEvent changeEvent) {

        boolean opaque = Position.OPAQUE_FLAG;
        Object[] listeners;
        synchronized (this) {
            // Copied under the lock and delivered outside it, so a listener may add or remove
            // listeners while being notified.
            listeners = this.changeListeners.toArray();
        }
        final int length = listeners.length;
        int n = 0;
        while (n < length) {
            final Object listener = listeners[n];
            try {
                ((ChangeListener) listener).stateChanged(changeEvent);
            }
            catch (final Exception ex) {
                StringUtils.error(ex);
            }
            ++n;
            if (opaque) break;
        }
    }


    public void removePositionListener(final PositionListener listener) {
        this.listenerList.unregister(listener);
    }

}
