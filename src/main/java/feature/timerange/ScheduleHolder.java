package feature.timerange;

import java.util.ArrayList;
import java.util.List;

/**
 * The cache's entry for one request: the schedule once it has come, and the listeners waiting for
 * it. The first listener subscribes the request; later ones wait for the same answer.
 */
public class ScheduleHolder implements SubscriptionListener {
    private final ComboRequest request;
    private final List listeners = new ArrayList();
    private TradingSchedule schedule;
    private boolean requested;

    public ScheduleHolder(ComboRequest request) {
        this.request = request;
    }

    public synchronized TradingSchedule getSchedule() {
        return schedule;
    }

    public void addListener(ResultListener listener) {
        TradingSchedule known;
        boolean subscribe = false;
        synchronized (this) {
            known = schedule;
            if (known == null) {
                listeners.add(listener);
                subscribe = !requested;
                requested = true;
            }
        }
        if (known != null)
            listener.onResult(known);
        else if (subscribe)
            request.subscribe(this);
    }

    public void onSchedule(TradingSchedule schedule) {
        Object[] waiting;
        synchronized (this) {
            this.schedule = schedule;
            waiting = listeners.toArray();
            listeners.clear();
        }
        for (int i = 0; i < waiting.length; i++)
            ((ResultListener) waiting[i]).onResult(schedule);
    }

    public ComboRequest getRequest() {
        return request;
    }
}
