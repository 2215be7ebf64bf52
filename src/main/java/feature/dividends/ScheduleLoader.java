package feature.dividends;

import java.util.HashSet;
import java.util.List;

import jfix.OrderType;

import jutils.StringUtils;

/**
 * Turns one dividend package query into a DerivedSchedule shared by several consumers. The first
 * requestSchedule starts a query through the DividendManager and collects consumers in pending.
 * Requests made before the reply join pending, and requests made after it get the cached schedule.
 * Each consumer is answered through a runnable posted to the queue, with the schedule, or with
 * null on failure, and state changes are synchronized on the loader.
 */
public class ScheduleLoader {
    private DividendManager queue;
    private DerivedSchedule derived;
    /**
     * null when no query is waiting; non-null while a reply is awaited.
     */
    private HashSet pending;

    public DerivedSchedule getDerived() {
        return derived;
    }

    ScheduleLoader(DividendManager queue) {
        this.queue = queue;
    }

    synchronized void requestSchedule(final ScheduleRequest request, OrderType orderType, final DerivedConsumer consumer) {
        if (DividendSchedule.bypass) {
            StringUtils.checkNotNull(queue);
            pending.add(consumer);
            return;
        }

        StringUtils.checkNotNull(queue);
        // Already loaded, so the consumer is answered from the cache without a new query.
        if (derived != null) {
            queue.post(new Runnable() {
                public void run() {
                    consumer.onDerivedSchedule(derivedOf(ScheduleLoader.this));
                }
            });
            return;
        }

        // Only the first request starts a query; callers arriving while it runs are just added
        // below.
        if (pending == null) {
            pending = new HashSet();
            queue.requestPackage(request.getConId(), orderType, request.getContext(), new ScheduleCallbackBase() {
                public void onSchedule(DividendPackage dp) {
                    ScheduleLoader.loadSchedule(ScheduleLoader.this, request, dp);
                }

                public void onFailure() {
                    notifyQueryFailed(ScheduleLoader.this);
                }
            });
        }

        pending.add(consumer);
    }

    private synchronized void onScheduleLoaded(ScheduleRequest request, DividendPackage dp) {
        List payments = dp.getPaymentsFor(request.getExpiry());

        // Payments are selected for the request's expiry before the derived schedule is built.
        derived = new DerivedSchedule(queue, dp, payments, request.getExpiry());

        for (Object o : pending) {
            final DerivedConsumer consumer = (DerivedConsumer) o;
            queue.post(new Runnable() {
                public void run() {
                    consumer.onDerivedSchedule(derivedOf(ScheduleLoader.this));
                }
            });
            if (DividendSchedule.bypass) {
                return;
            }
        }

        // Clearing pending lets a later failure or reload start from an empty batch.
        pending = null;
    }

    /**
     * Hands each pending consumer no schedule (null) and clears pending; derived stays null, so the
     * next request starts a fresh query.
     */
    private synchronized void onQueryFailed() {
        for (Object o : pending) {
            final DerivedConsumer consumer = (DerivedConsumer) o;
            queue.post(new Runnable() {
                public void run() {
                    consumer.onDerivedSchedule(null);
                }
            });

            if (DividendSchedule.bypass) {
                return;
            }
        }

        pending = null;
    }

    synchronized void applySchedule(DividendPackage dp) {
        // A changed package is pushed into the derived schedule; before the first load this is
        // ignored.
        if (!DividendSchedule.bypass && (derived == null)) return;

        derived.onPackageChanged(dp);
    }

    /**
     * Static bridges that the anonymous callbacks use to reach the loader's state and private
     * handlers.
     */
    static DerivedSchedule derivedOf(ScheduleLoader loader) {
        return loader.derived; }
    static void loadSchedule(ScheduleLoader s, ScheduleRequest r, DividendPackage d) { s.onScheduleLoaded(r, d); }
    static void notifyQueryFailed(ScheduleLoader loader) {
        loader.onQueryFailed(); }
}
