/*
 * Keeps the market-depth book for one contract, subscribing and cancelling depth requests through
 * the app session and turning incoming deep-data messages into book rows for observers. onDeepData
 * runs each order through processOrder, which uses applyToBook, adjustOrder, insertOrder and
 * updatePriceLevel to edit the primary book, or the secondary user book for orders at position -1.
 * When the contract's olympiad type is not NONE, applyDepthUpdate then rebuilds each touched side
 * of a separate display book with mergeSnapshot; otherwise the display book is the primary book
 * itself. Any failing step queues unsubscribeLater. checkSubscription2 and recheckDelayed share
 * the subscribed flag and lastSubscribeTime, which holds off a resubscribe for SUBSCRIBE_DELAY_MS
 * after a cancel.
 */
package jclient;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import iserver.ServerConfig;
import lannovio.BookLevel;
import lannovio.BookSide;
import lannovio.BookUpdate;
import lannovio.OrderBook;
import jccp.DeepDataMessage;
import jccp.MarketDataType;
import jccp.Order;
import jccp.OrderPrice;
import jclient.record.DeepRecordHandler;
import jfix.FixUtil;
import jmarketrules.MarketRule;
import jutils.DelayedTask;
import jutils.RemainingQuantity;
import jutils.StringUtils;
import trader.olympiad.OlympiadType;

/**
 * Observer counting, notifyObservers, setRequestState and the onSubscribed/onUnsubscribed hooks
 * are called unqualified and not defined here, so they come from the DataEvent parent chain.
 */
public class DeepRecord extends DataEvent {

    public static final int DEPTH_LIMIT = 100;
    /**
     * Side codes in the deep messages are the chars '1' (buy) and '2' (sell), not these ints.
     */
    public static final int SIDE_BUY = 0;
    public static final int SIDE_SELL = 1;
    
    /**
     * Minimum gap after a cancel before checkSubscription2 will subscribe again; also the default
     * delay of subscribeDelayTimer.
     */
    private static final long SUBSCRIBE_DELAY_MS = 3000;
    /**
     * Added to the remaining wait so the timer fires just after the window closes. For example, a
     * cancel 1200 ms ago leaves 1800 ms, and the timer is set for 1900 ms.
     */
    private static final long DELAY_MARGIN_MS = 100;

    private final Contract2 contract;

    /**
     * True for the ISLAND exchange or island-routed contracts; levels are then also matched by
     * market maker in findLevelIndex, adjustOrder and compareBooks.
     */
    private final boolean island;
    /**
     * Same object as primaryBook when the user book is off, so clearing or editing one edits the
     * other; otherwise it is only written by mergeSnapshot.
     */
    private final OrderBook displayBook;
    private OrderBook primaryBook;
    /**
     * Null when the user book is off, which is why applyDepthUpdate is only reached under the
     * userBookEnabled check.
     */
    private final OrderBook secondaryBook;

    private final boolean userBookEnabled;
    /**
     * BookUpdate entries for the current message. It is emptied at the start of every onDeepData
     * and by clear().
     */
    private final Vector pendingUpdates;

    private MarketRule marketRule;
    private double tickSize;
    /**
     * Stays false until updateMarketRule has loaded a rule and tick size; onDeepData drops
     * messages while it is false.
     */
    private boolean marketDataUpdated;
    private boolean subscribed;
    private boolean checkScheduled;

    /**
     * Time of the last cancel; 0 means checkSubscription2 does not wait.
     */
    private long lastSubscribeTime;

    /**
     * Fires SubscribeDelayCallback with this record once the resubscribe window has passed;
     * checkSubscription2 schedules it.
     */
    private final DelayedTask subscribeDelayTimer = new DelayedTask(
        "SubscribeDelayBomb", SUBSCRIBE_DELAY_MS,
        new SubscribeDelayCallback( this));

    private final Runnable subscribeTask = new SubscribeTask( this);

    private final Runnable unsubscribeTask = new UnsubscribeTask( this);

    private final boolean marketDepthSupported;
    private final String logFileName;
    private final boolean logEnabled;

    /**
     * Request-state codes passed to setRequestState and notifyObservers.
     */
    public static final Integer REQUEST_CANCEL = new Integer( 10);
    public static final Integer REQUEST_SUBSCRIBE = new Integer( 12);
    public static final Integer REQUEST_REFRESH = new Integer( 13);

    // internal methods /////////////

    private AppSession getSession() {
        return AppSession.getInstance();
    }

    public DeepRecord(Contract2 contract) {
        super();
        this.contract = contract;
        pendingUpdates = new Vector();
        
        // Computed once, so later changes to the contract's exchange or routing are not seen.
        island = contract.getExchange().equals( "ISLAND") || contract.isIslandRouted();
        
        userBookEnabled = contract.getOlympiadInfo().getType() != OlympiadType.NONE;

        String normCode = contract.getNormalizedCode( false);
        
        this.primaryBook = new OrderBook( normCode);
        
        secondaryBook = userBookEnabled ? new OrderBook( normCode) : null;
        
        displayBook = userBookEnabled ? new OrderBook( normCode)
            : primaryBook;
            
        marketDepthSupported = AppContext.getInstance().getSettings().isDeepRecordingEnabled();
        
        // Example: conid 1234 on SMART gives ".1234_SMART.log". Composite contracts use their key
        // instead of the conid, and any '/' becomes '-'.
        logFileName = ( "." + ( contract.isComposite() ? contract.getCompositeInfo().getKey().toString()
          : "" + contract.getConid()) + "_" + contract.getExchange() + ".log").replace( '/', '-');
        // Gates the pendingUpdates collection in processOrder and the display diff in
        // mergeSnapshot.
        logEnabled = !ServerConfig.getInstance().isDiffDisabled();
    }

    /**
     * Empties all three books and the pending updates, then clears the linked record; the identity
     * check keeps a record linked to itself from recursing.
     */
    public void clear() {
        StringUtils.log(
            "DeepRecord.clean called for "
            + contract.getConid() + " on " + contract.getExchange());

        // Must be read before the clears below, which leave the display book empty. If the book
        // was already empty, the flag becomes false, so the next message reloads the market rule.
        marketDataUpdated = !displayBook.isEmpty();
        
        displayBook.clear();
        
        primaryBook.clear();
        
        if( secondaryBook != null) {
            secondaryBook.clear();
        }
        
        pendingUpdates.removeAllElements();
        DeepRecord derivative = contract.getLinkedDeepRecord();
        if( derivative != null && derivative != this) {
            derivative.clear();
        }
    }
    
    /**
     * Sends nothing itself; it only queues subscribeTask on the session.
     */
    public void subscribe() {
        getSession().invokeLater( subscribeTask);
    }

    /**
     * An island contract in deep mode 1 subscribes even when isDeepEnabled is false. All others
     * need depth both not disabled and enabled.
     */
    public boolean shouldSubscribe() {
        if( isIsland() && !Contract2.isDeepDisabled( contract)) {
            if( contract.getDeepMode() == 1) {
                return true;
            }
        }
        return (!Contract2.isDeepDisabled( contract)) && contract.isDeepEnabled();
    }

    /**
     * Subscribes when observers exist and no subscription is open, and cancels when none are left
     * or the record is disposed. A disposed record zeroes lastSubscribeTime so its cancel is never
     * held back.
     */
    private void checkSubscription2() {
        if( isDisposed())
            lastSubscribeTime = 0;

        if( lastSubscribeTime != 0) {
            // Example: a cancel at t=10000 and a call at t=11000 give a delay of 2000, so the
            // timer is set for 2100 ms and the call returns.
            final long delay = SUBSCRIBE_DELAY_MS
            - ( System.currentTimeMillis() - lastSubscribeTime);

            if( delay > 0) {
                StringUtils.log(
                    "checkSubscription() call for contract "
                    + contract.getConid() + ", " + contract.getExchange()
                    + ", " + contract.getSymbol()
                    + " delayed for " + delay + " milliseconds");
                // A timer already waiting is left as is, so repeated calls do not stack timers.
                if( !subscribeDelayTimer.isScheduled())
                    subscribeDelayTimer.schedule( true,
                        delay + DELAY_MARGIN_MS);
                return;
            }
        }

        try {
            if( !subscribed && getObserverCount() > 0) {
                final boolean canSubscribe =
                    getSession().canSubscribeDepth();
                if( !canSubscribe) {
                    StringUtils.warn(
                        "Warning: can't subscribe to more mkt depth");
                    return;
                }
                sendDeepRequest( '1');
                // sendDeepRequest sets the flag through markSubscribed at its end, so an exception
                // before that skips the session bookkeeping.
                if( subscribed) {
                    getSession().addDeepSubscription(
                        contract.getConid(), contract.getExchange());
                }
                return;
            }

            // Parsed as (subscribed and no observers) or disposed, so a disposed record sends a
            // cancel even when it is not subscribed.
            if( subscribed && getObserverCount() == 0 || isDisposed()) {
                sendDeepRequest( '2');
                // Needed after the send, because sendDeepRequest marks the record subscribed even
                // for a cancel.
                subscribed = false;
                clear();
                getSession().removeDeepSubscription(
                    contract.getConid(), contract.getExchange());
                // Only a live record starts the resubscribe window.
                if( !isDisposed())
                    lastSubscribeTime = System.currentTimeMillis();
            }
        }
        catch( Exception e) {
            StringUtils.error( "Error", e);
        }
    }

    public void unsubscribeLater() {
        getSession().invokeLater( unsubscribeTask);
    }

    /**
     * Forces a cancel, then rechecks. Because lastSubscribeTime was just set, checkSubscription2
     * computes a delay of about 3000 ms and schedules the timer instead of resubscribing at once,
     * unless the record is disposed.
     */
    private void recheckDelayed() {
        if( !subscribed) {
            return;
        }
        try {
            sendDeepRequest( '2');
            lastSubscribeTime = System.currentTimeMillis();
            // unsubscribe sees the flag that sendDeepRequest just set, so it always clears the
            // books, sets REQUEST_CANCEL and drops the session entry here.
            unsubscribe();
        }
        catch( Exception e) {
            StringUtils.error( "Error", e);
        }

        checkSubscription2();
    }

    @Override
    public void onSubscribed( MarketEvent evt) {
        super.onSubscribed( evt);
        setRequestState( REQUEST_SUBSCRIBE);
        // The same queued task follows both a subscribe and an unsubscribe report.
        subscribe();
    }

    @Override
    public void onUnsubscribed( MarketEvent evt) {
        // The DataCallback set through setCallback is visited before the recheck is queued.
        super.onUnsubscribed( evt);
        // The callback set for a reset hears the desubscription report.
        jclient.record.DataCallback listener = callback;
        if( listener != null)
            listener.visit( this);
        subscribe();
    }

    /**
     * Sends no request; callers such as recheckDelayed send the '2' cancel first.
     */
    public void unsubscribe() {
        if( subscribed) {
            clear();
            setRequestState( REQUEST_CANCEL);
            subscribed = false;
            getSession().removeDeepSubscription(
                contract.getConid(), contract.getExchange());
            StringUtils.log(
                "No longer subscribed to depth for "
                + contract.getSymbol() + " on "
                + contract.getExchange());
        }
    }

    /**
     * In this class '1' asks for a subscription and '2' cancels one. Every call ends in
     * markSubscribed, whichever flag is sent.
     */
    public void sendDeepRequest(char refreshFlag) {
        DeepRequest depthRequest = new DeepRequest(
            contract, MarketDataType.DEEP,
            island && !contract.isIslandRouted() ? "ISLAND" : contract.getExchange(),
            contract.getConid(), contract.getSecType(), contract.getCompositeInfo(),
            contract.getPrimaryExchange(), contract.getCurrency(), contract.getTradingClass(), false);
        depthRequest.setRefreshFlag( refreshFlag);

        // The variable holds the exchange only to test for emptiness; it is then replaced by the
        // log text.
        String message = depthRequest.getExchange();

        if( FixUtil.isNotEmpty( message)) {
            message =
                "Deep data request is sent for "
                + depthRequest.getExchange()
                + " exchange, ec: " + contract;
            StringUtils.log( message);
        }

        RequestList2 requests = new RequestList2();
        requests.add( depthRequest);

        // A subscribe goes through the one-argument send; a cancel passes null as the second
        // argument.
        if( refreshFlag == '1')
            getSession().getRequestManager().send( requests);
        else
            getSession().getRequestManager().send( requests, null );

        markSubscribed();
    }

    /**
     * Reports 1 or 0 from the observer count, not from the subscribed flag.
     */
    public int hasDepthSubscription() {
        return getObserverCount() > 0 ? 1 : 0;
    }

    private String getDeepKey() {
        return (this.contract).getRecordKey( MarketDataType.DEEP)
            + logFileName;
    }

    private String getApiKey() {
        return (this.contract).getRecordKey(
            MarketDataType.DEEP) + ".api."
            + logFileName;
    }

    public void onDeepData(
        DeepDataMessage deepMessage) {

        // Each accepted message first makes sure the market rule is loaded. Messages arriving
        // while unsubscribed are logged and dropped.
        if( subscribed) {
            updateMarketRule();
        }
        else {
            final String msg = "Received deep data for unsubscribed "
            + "contract " + contract.getConid() + ", "
            + contract.getExchange() + ", " + (this.contract).getSymbol();

            StringUtils.log( msg);
            return;
        }

        // Still false when updateMarketRule found no rule, so the message is dropped and the next
        // one tries again.
        if( !marketDataUpdated ) {
            return;
        }

        setCheckScheduled( false);

        pendingUpdates.removeAllElements();

        // The raw message is recorded under getDeepKey before the validity check, so invalid
        // messages are recorded too.
        if( marketDepthSupported) {
            DeepRecordHandler.record( deepMessage, '0', getDeepKey());
        }

        if( !DeepRecordHandler.isValid( deepMessage)) {
            unsubscribeLater();
            return;
        }

        boolean hasBuy = false;
        boolean hasSell = false;

        // Buy and sell flags limit the later merge to the sides this message touched. The first
        // order that fails stops the loop and queues a cancel, leaving the orders already applied
        // in the books.
        for( Iterator itr = deepMessage.getOrders().iterator();
            itr.hasNext();) {
            Order order = ( Order)itr.next();
            final char orderSide = order.getSideCode();
            hasBuy = hasBuy || orderSide == '1';
            hasSell = hasSell || orderSide == '2';

            if( ! processOrder( order)) {
                unsubscribeLater();
                return;
            }
        }

        if( userBookEnabled) {
            if( hasBuy
                && !applyDepthUpdate( '1')) {
                unsubscribeLater();
                return;
            }

            if( hasSell
                && !applyDepthUpdate( '2')) {
                unsubscribeLater();
                return;
            }
        }

        // Non-API messages notify only the NON_API scope; all others notify everyone with
        // REQUEST_REFRESH.
        notifyObservers( deepMessage.isNonApi()
            ? DeepRecordObservable.Scope.NON_API
            : DeepRecordObservable.Scope.ALL, REQUEST_REFRESH);
    }

    /**
     * Runs only until a rule is found; after that the rule and tick size stay fixed until clear()
     * resets the flag.
     */
    private void updateMarketRule() {
        if( marketDataUpdated) {
            return;
        }

        marketRule = (this.contract).getMarketRule();
        if( marketRule == null) {
            StringUtils.log(
                "Error: Cannot update market data for conid "
                + contract.getConid() + " Because there is no market rule");
            return;
        }

        // tickSize is used by every toPrice and setUpdate call to turn order prices into book
        // prices.
        tickSize = marketRule.getIncrementRule().getMinTick();

        marketDataUpdated = true;
    }

    /**
     * The order's operation seeds the remaining quantity: 0 inserts a level, 1 updates one, and 2
     * or 3 remove one, as insertOrder reads it. Returns false only when insertOrder fails.
     */
    private boolean processOrder(final Order order) {
        final boolean delete =
            order.getPosition() == -1;
        final char orderSide = order.getSideCode();

        final RemainingQuantity remainingQuantity =
            new RemainingQuantity( order.getOperation());

        BookUpdate update = null;
        // Orders without a book position go to the user book
        if( delete ) {
            if( userBookEnabled) {
                final BookSide secondarySide = orderSide == '2'
                    ? secondaryBook.getAsks()
                    : secondaryBook.getBids();
                adjustOrder(
                    order, remainingQuantity, secondarySide);

                if( !insertOrder( order,
                    remainingQuantity.get(), secondarySide,
                    null, false)) {
                    return false;
                }
                secondarySide.commit();
            }
            else {
                StringUtils.warn(
    "Ignore user order because user book is disabled");
            }
        }
        else {
            // Primary orders build a BookUpdate only when applyToBook has not fully handled them.
            // With the user book on, the changed level is written back as a copy (replaceLevel).
            final BookSide primaryBookSide = orderSide == '2'
            ? primaryBook.getAsks()
            : primaryBook.getBids();

            if( applyToBook(
                order, remainingQuantity, primaryBookSide)) {
                return true;
            }

            update = new BookUpdate( order);
            if( !insertOrder(
                order, remainingQuantity.get(),
                primaryBookSide, update, userBookEnabled)) {
                return false;
            }

            updatePriceLevel( order, remainingQuantity.get(), primaryBookSide);
        }

        // Updates are kept only with logging on, the user book off, and a primary order that
        // produced one.
        if( logEnabled ) {
            if( userBookEnabled || update == null ) {
                return true;
            }
            pendingUpdates.add( update);
        }

        return true;
    }

    /**
     * Both secondaryBook sides are read, so this must only run with the user book on. Any
     * exception from the merge is logged as a warning and reported as false, which makes
     * onDeepData cancel.
     */
    private boolean applyDepthUpdate( final char side) {
        BookSide primarySide;
        BookSide secondarySide;
        BookSide displaySide;
        if( side == '2') {
            primarySide = primaryBook.getAsks();
            secondarySide = secondaryBook.getAsks();
            displaySide = displayBook.getAsks();
        }
        else {
            primarySide = primaryBook.getBids();
            secondarySide = secondaryBook.getBids();
            displaySide = displayBook.getBids();
        }

        try {
            mergeSnapshot( primarySide,  secondarySide, displaySide,
                side, pendingUpdates);
        }
        catch( Exception e) {
            StringUtils.warn( e.getMessage());
            return false;
        }
        return true;
    }

    private boolean applyToBook(
        final   Order order, final RemainingQuantity remainingQuantity,
                final BookSide        bookSide) {
        final int operation = remainingQuantity.get();

        // Size-less order at the top with a negative price marks the side as stale
        if( ( operation == 0 || operation == 1)
            && order.getPosition() == 0
            && order.getPrice() != null
            && order.getPrice().getValue() < 0
            && order.getSize().getValue() == 0) {
            bookSide.setStale( true);
            return remainingQuantity.get() == 0;
        }

        // The first update at the top of a stale side is turned into an insert (remaining 0) and
        // clears the stale mark. For example, a stale bid side receiving an update at position 0
        // with price 10 gains a new top level.
        if( operation == 1
            && order.getPosition() == 0
            && bookSide.isStale()) {
            remainingQuantity.set( 0);
            bookSide.setStale( false);
        }

        return false;
    }

    /**
     * Undoes the marker an update left: when the side's only row has size 0 and price -1 after an
     * update of that form, the side is emptied and marked stale.
     */
    private void updatePriceLevel(
        final Order order, final int operation, final BookSide bookSide) {
        if( operation != 0 && operation != 1) {
            return;
        }
        if( order.getPosition() != 0 || order.getPrice() == null) {
            return;
        }
        if( order.getPrice().getValue() >= 0
            || order.getSize().getValue() != 0) {
            return;
        }
        // Only a single empty level with price -1 is dropped
        if( bookSide.size() != 1
            || bookSide.getRow( 0).getSize() != 0
            || bookSide.getRow( 0).getPrice() != -1.0) {
            return;
        }
        bookSide.clear();
        bookSide.setStale( true);
    }

    /**
     * directionSign makes higher prices rank first for buys and lower first for sells. An insert
     * returns the first equal level with the same market maker, or the first level its price
     * beats; other operations need an exact match. Returns size() when nothing matches, meaning
     * append. Example: buying at 9.7 against bids 10.0, 9.5 returns 1.
     */
    private int findLevelIndex( final Order order, final BookSide bookSide) {
        final int directionSign = order.getSide() == '1' ? 1 : -1;
        final double price = order.getPrice().toPrice( tickSize);

        for( int index = 0; index < bookSide.size(); index++) {
            final BookLevel level = bookSide.getRow( index);
            final int priceCompare =
                contract.getPriceComparator().compare( price, level.getPrice());
            // Off-island any market maker matches; on ISLAND the names must be equal.
            final boolean sameMarketMaker = !island
                || StringUtils.areEqual( order.getMarketMaker(), level.getMarketMaker());

            if( order.getOperation() == 0) {
                if( priceCompare == 0) {
                    if( sameMarketMaker) {
                        return index;
                    }
                }
                else if( directionSign * price
                    > directionSign * level.getPrice()) {
                    return index;
                }
            }
            else if( priceCompare == 0 && sameMarketMaker) {
                return index;
            }
        }
        return bookSide.size();
    }

    /**
     * Used only for user orders. A removal smaller than its level becomes an update to the
     * remainder, for example 200 off a 500 level becomes size 300. An insert at a price that
     * already has a level elsewhere becomes an update adding the sizes, for example 300 plus 200
     * makes 500. Any other order gets its position recomputed with findLevelIndex.
     */
    private void adjustOrder(
        final   Order order, final RemainingQuantity remainingQuantity,
                final BookSide bookSide) {
        boolean reposition = true;

        if( remainingQuantity.get() == 2
            || remainingQuantity.get() == 3) {
            final int index = findLevelIndex( order, bookSide);
            final BookLevel level = bookSide.getRow( index);
            if( level != null) {
                if( level.getSize() > order.getSize().getValue()) {
                    order.setUpdate( 1, index,
                        level.getSize() - order.getSize().getValue(),
                        level.getPrice(), tickSize);
                    reposition = false;
                }
            }
        }
        else if( remainingQuantity.get() == 0
            && order.getPrice() != null) {
            final BookLevel bookLevel =
                bookSide.findRow( order.getPrice().toPrice( tickSize),
                    island ? order.getMarketMaker() : null, contract);
            if( bookLevel != null) {
                final int levelIndex = findLevelIndex( order, bookSide);

                if( levelIndex != order.getPosition()) {
                    order.setUpdate( 1,
                        levelIndex, bookLevel.getSize() + order.getSize().getValue(),
                        bookLevel.getPrice(), tickSize);
                    reposition = false;
                }
            }
        }

        if( reposition) {
            order.setPosition( findLevelIndex( order, bookSide));
        }
        else {
            // The remaining quantity is reloaded from the order so that it reflects what setUpdate
            // rewrote.
            remainingQuantity.set( order.getOperation());
        }
    }

    /**
     * Applies the remaining operation at the order's position and copies the resulting size and
     * price into update. Returns false on a failed removal, a negative insert position or a
     * missing row to update.
     */
    private boolean insertOrder(
        final   Order order, final int remainingQty,
        final   BookSide    bookSide, final BookUpdate       update,
                final boolean       replaceLevel) {
        final int position = order.getPosition();

        if( remainingQty == 2 || remainingQty == 3) {
            try {
                bookSide.removeRowAt( position);
            } catch( Exception e) {
                return false;
            }
            // Removals return here, so update is left as built for them.
            return true;
        }

        BookLevel bookLevel = null;
        if( remainingQty == 0) {
            if( position < 0) {
                return false;
            }
            bookLevel = new BookLevel( position,
                order.getMarketMaker(), order.hasMarketMaker());

            final OrderPrice size = order.getSize();
            if( size != null) {
                bookLevel.setSize( size.getValue());
            }

            final OrderPrice price = order.getPrice();
            if( price != null) {
                bookLevel.setPrice( price.toPrice( tickSize));
            }

            bookSide.addRowAt( position, bookLevel);
        }
        else if( remainingQty == 1) {
            bookLevel = bookSide.getRow( position);
            if( bookLevel == null) return false;

            if( replaceLevel) {
                // Work on a copy, stored back below
                bookLevel = new BookLevel(
                    bookLevel.getOrderId(), bookLevel.getPrice(),
                    bookLevel.getSize(),
                    bookLevel.getMarketMaker(),
                    bookLevel.isManual());
            }

            final OrderPrice size = order.getSize();
            if( size != null) {
                int value = size.getValue();
                // Size mode 0 is a delta, any other mode an absolute value. From 300, a delta of
                // -100 gives 200, and an absolute 100 gives 100. Price follows the same rule in
                // tick-converted units.
                bookLevel.setSize( size.getMode() == 0
                    ? bookLevel.getSize() + value : value);
            }

            final OrderPrice price = order.getPrice();
            if( price != null) {
                double valuePrice = price.getMode() == 0
                    ? bookLevel.getPrice() + price.toPrice( tickSize)
                    : price.toPrice( tickSize);
                bookLevel.setPrice( valuePrice);
            }

            // The market maker is replaced only when the order flags it as changed and the name
            // differs.
            if( order.hasMarketMaker()
                && order.isMarketMakerChanged()) {
                if( !StringUtils.areEqual(
                    order.getMarketMaker(), bookLevel.getMarketMaker())) {
                    bookLevel.setMarketMaker( order.getMarketMaker());
                }
            }

            // The edited copy is stored back only now, so the original level object is never
            // modified.
            if( replaceLevel) {
                bookSide.setRow( position, bookLevel);
            }
        }

        if( update != null) {
            update.setSize( bookLevel.getSize());
            update.setPrice( bookLevel.getPrice());
        }

        return true;
    }

    /**
     * Builds the new side in a copy of the primary side, folds the user levels into it when there
     * are any, diffs it against the old display side, and only then copies it into the display.
     * The diff must come before copyRowsFrom, which overwrites the rows being compared.
     */
    private void mergeSnapshot(
        final   BookSide    currentSide,
        final   BookSide    secondarySide,
        final   BookSide    displaySide,
                final char        side, final List        mergeList) {

        final BookSide mergeSide = new BookSide( currentSide);
        
        if (secondarySide.size() > 0) {
            publishDiff( secondarySide, mergeSide, side);
        }
        if (logEnabled) {
            compareBooksToList( displaySide, mergeSide, side,
                mergeList);
        }
        displaySide.copyRowsFrom( mergeSide);
    }

    private void publishDiff( final BookSide   storedBook,
        final   BookSide    currentBook, final char side) {
        
        // The BookMerger wraps the merge copy, which compareBooks walks as book A against the
        // stored user levels as book B.
        final MergeCallback listener = new BookMerger(currentBook);
        
        compareBooks( currentBook, storedBook, side, listener);
    }

    /**
     * Compares by row index, not by price. Rows in both books with a different price, size or
     * market maker are reported as changed; extra rows in A are reported removed and extra rows in
     * B added. Example: 3 display bids against 2 merged bids whose second size differs give
     * onChanged at 1 and onRemoved at 2.
     */
    private void compareBooksToList( BookSide bookA, BookSide bookB, char side,
            List itemToCompare) {
        
        final boolean buySide = side == '1';
        
        // The listener receives 1 for the buy side and 0 for the sell side, plus the
        // pending-update list.
        final MergeCallback listener = new MergeListener( this, buySide ? 1 : 0, itemToCompare);
        
        int indBookA = 0;
        int indBookB = 0;
        BookLevel levelB;
        BookLevel levelA;

        while( indBookB < bookB.size() || indBookA < bookA.size()) {
            levelA = indBookA < bookA.size() ? bookA.getRow(indBookA) : null;
            levelB = indBookB < bookB.size() ? bookB.getRow(indBookB) : null;

            if( levelB == null) {
                if (levelA != null) {
                    listener.onRemoved( levelA, indBookA++);
                } else {
                    // Passed ends of both books
                    break;
                }
            } else if( levelA == null) {
                listener.onAdded( indBookA, levelB, indBookB++);
            } else {
                if( indBookA != indBookB) {
                    StringUtils.trace( "API olympiad diff index mismatch" + " current:"
                            + indBookA + " merge:" + indBookB);
                }
                
                if( levelB.getPrice() != levelA.getPrice()) {
                    listener.onChanged( levelA, indBookA, levelB, indBookB);
                } else if( levelB.getSize() != levelA.getSize()) {
                    listener.onChanged( levelA, indBookA, levelB, indBookB);
                } else if( !StringUtils.areEqual(levelA.getMarketMaker(), levelB.getMarketMaker())) {
                    listener.onChanged( levelA, indBookA, levelB, indBookB);
                }
                indBookA++;
                indBookB++;
            }
        }

    }
    
    /**
     * Walks both sides in price order. Equal price with a matching market maker is reported as
     * changed. Equal price with another market maker (island only) removes A's level. A better B
     * price is reported as added at A's index, and a worse one removes A's level. Example,
     * non-island bids: A [10] and B [10, 9.5] give onChanged at 0, then onAdded(1, 9.5, 1).
     */
    private void compareBooks( BookSide bookA, BookSide bookB,
            char side, MergeCallback listener) {
        int directionSign = 1;
        if( side != '1')
            directionSign = -1;

        int indBookA = 0;
        int indBookB = 0;
        BookLevel levelB;
        BookLevel levelA;

        while( indBookB < bookB.size()
                || indBookA < bookA.size()) {
            levelA = indBookA < bookA.size()
                    ? bookA.getRow(indBookA) : null;
            levelB = indBookB < bookB.size()
                    ? bookB.getRow(indBookB) : null;
            if( levelB == null) {
                if (levelA != null) {
                    listener.onRemoved( levelA, indBookA++);
                }
                else {
                    break;
                }
            }
            else if( levelA == null) {
                listener.onAdded( indBookA, levelB, indBookB++);
            }
            else {
                final int priceCompare =
                    contract.getPriceComparator().compare( levelB.getPrice(),
                        levelA.getPrice());

                boolean sameMarketMaker = !island;
                if( !sameMarketMaker) {
                    sameMarketMaker = StringUtils.areEqual(
                        levelB.getMarketMaker(), levelA.getMarketMaker());
                }

                if( priceCompare == 0) {
                    if( sameMarketMaker) {
                        listener.onChanged( levelA, indBookA, levelB, indBookB);
                        indBookA++;
                        indBookB++;
                        continue;
                    }

                    listener.onRemoved( levelA, indBookA++);
                    continue;
                }
                if( ( directionSign
                    * levelB.getPrice())
                    > ( directionSign
                        * levelA.getPrice())) {
                    listener.onAdded( indBookA, levelB, indBookB);
                    indBookA++;
                    indBookB++;
                }
                else {
                    listener.onRemoved( levelA, indBookA++);
                }
            }
        }

    }
    
    // accessors ///////////////////
    public Vector getPendingUpdates() {
        return pendingUpdates;
    }

    public Contract2 getContract() {
        return contract;
    }
    
    public OrderBook getDisplayBook() {
        return displayBook;
    }
    
    public double getTickSize() {
        return tickSize;
    }
    
    public boolean isIsland() {
        return island;
    }
    
    public MarketRule getMarketRule() {
        return marketRule;
    }
    
    public boolean isSubscribed() {
        return subscribed;
    }
    
    public boolean isUserBookEnabled() {
        return userBookEnabled;
    }

    public boolean isCheckScheduled() {
        return checkScheduled;
    }

    /**
     * Called at the end of every sendDeepRequest, including cancels.
     */
    public void markSubscribed() {
        subscribed = true;
    }

    public void markUnsubscribed() {
        subscribed = false;
    }

    public void setCheckScheduled(boolean checkScheduled) {
        this.checkScheduled = checkScheduled;
    }

    /**
     * Package-level hooks that give helper classes access to private state and methods without
     * exposing them publicly.
     */
    static Contract2 contractOf( DeepRecord record) {
        return record.contract;
    }

    static void runCheckSubscription( DeepRecord record) {
        record.checkSubscription2();
    }

    static void recheckDelayedOf( DeepRecord record) {
        record.recheckDelayed();
    }

    /**
     * A copy-on-write list, so notifyAccess iterates a snapshot while listeners are added or
     * removed. addAccessListener skips a listener that is already present.
     */
    private final java.util.List accessListeners = new java.util.concurrent.CopyOnWriteArrayList();

    public void addAccessListener(jclient.record.AccessLevelListener listener) {
        if (!accessListeners.contains(listener))
            accessListeners.add(listener);
    }

    public void removeAccessListener(jclient.record.AccessLevelListener listener) {
        accessListeners.remove(listener);
    }

    /** Tells the record's access listeners that the access to its data changed (no data, say). */
    public void notifyAccess(jclient.record.IAccessLevelListener.Action action) {
        for (java.util.Iterator it = accessListeners.iterator(); it.hasNext();)
            ((jclient.record.AccessLevelListener) it.next()).onAccessLevelChanged(this, action);
    }

    /** Hears the record's (de)subscription reports while a subscription is being reset; null for none. */
    private jclient.record.DataCallback callback;

    /**
     * Pass null to stop reports reaching a callback.
     */
    public void setCallback(jclient.record.DataCallback callback) {
        this.callback = callback;
    }

    /**
     * Only sets the flag; applySubscription sends the matching request.
     */
    public void setSubscribed(boolean subscribed) {
        this.subscribed = subscribed;
    }

    /** Whether the record is in use: some observer follows its depth. */
    public boolean isActive() {
        return getObserverCount() > 0;
    }

    /** Sends the request that the subscribed flag asks for: a subscribe while set, else a cancel. */
    public void applySubscription() {
        // Afterwards the flag is true whichever request was sent, because sendDeepRequest ends
        // with markSubscribed.
        sendDeepRequest( subscribed ? '1' : '2');
    }

    /** Drops a market-event handler; the record then rechecks whether it still needs depth. */
    public void removeListener(MarketEvent evt) {
        // Runs the whole unsubscribe path: parent bookkeeping, the callback visit and a queued
        // subscribe check.
        onUnsubscribed( evt);
    }

    /** Whether the book's levels carry market makers (island books, or any level naming one). */
    public boolean hasMarketMakers() {
        // Island books count as having market makers even when empty. Otherwise bids and then asks
        // are scanned, stopping at the first level that names one; an empty book gives false.
        if( island)
            return true;
        BookSide[] sides = { displayBook.getBids(), displayBook.getAsks() };
        for( int s = 0; s < sides.length; s++) {
            for( int i = 0; i < sides[s].size(); i++) {
                BookLevel level = sides[s].getRow( i);
                if( level != null && level.getMarketMaker() != null)
                    return true;
            }
        }
        return false;
    }

    /** The book's observers are told again of what it holds. */
    public void refresh() {
        // Always notifies every scope, unlike onDeepData, which narrows non-API messages to
        // NON_API.
        notifyObservers( DeepRecordObservable.Scope.ALL, REQUEST_REFRESH);
    }
}
