package jclient;

/**
 * The price and volume alarms of one contract's market data. Attached to the market data, each
 * change of it has the alarm manager check them; an alarm that goes off becomes one of the
 * manager's triggers.
 */
public class Alarms implements QuoteListener, java.io.Serializable {

    private transient AlarmManager manager;
    private int conid;
    private String exchange;
    private String exchangeGroup;
    private transient MarketData marketData;

    public Alarms() {
    }

    public Alarms(AlarmManager manager, int conid, String exchange, String exchangeGroup, MarketData marketData) {
        this.manager = manager;
        this.conid = conid;
        this.exchange = exchange;
        this.exchangeGroup = exchangeGroup;
        this.marketData = marketData;
    }

    private Alarm askHigh;
    private Alarm askLow;
    private Alarm bidHigh;
    private Alarm bidLow;
    private Alarm lastHigh;
    private Alarm lastLow;
    private Alarm volumeAlarm;
    private boolean goodTilCanceled;

    public Alarm getAskHigh() {
        return askHigh;
    }

    public Alarm getAskLow() {
        return askLow;
    }

    public Alarm getBidHigh() {
        return bidHigh;
    }

    public Alarm getBidLow() {
        return bidLow;
    }

    public Alarm getLastHigh() {
        return lastHigh;
    }

    public Alarm getLastLow() {
        return lastLow;
    }

    public Alarm getVolumeAlarm() {
        return volumeAlarm;
    }

    /** Alarms are active while any one of them is set. */
    public boolean isActive() {
        return askHigh != null || askLow != null || bidHigh != null || bidLow != null
                || lastHigh != null || lastLow != null || volumeAlarm != null;
    }

    public boolean isGoodTilCanceled() {
        return goodTilCanceled;
    }

    public void setAskHigh(Alarm askHigh) {
        this.askHigh = askHigh;
    }

    public void setAskLow(Alarm askLow) {
        this.askLow = askLow;
    }

    public void setBidHigh(Alarm bidHigh) {
        this.bidHigh = bidHigh;
    }

    public void setBidLow(Alarm bidLow) {
        this.bidLow = bidLow;
    }

    public void setGoodTilCanceled(boolean goodTilCanceled) {
        this.goodTilCanceled = goodTilCanceled;
    }

    public void setLastHigh(Alarm lastHigh) {
        this.lastHigh = lastHigh;
    }

    public void setLastLow(Alarm lastLow) {
        this.lastLow = lastLow;
    }

    public void setVolumeAlarm(Alarm volumeAlarm) {
        this.volumeAlarm = volumeAlarm;
    }

    /** Unsets every alarm, stopping those that went off; the good-til-canceled choice stays. */
    public void reset() {
        Alarm[] all = all();
        for (int i = 0; i < all.length; i++)
            if (all[i] != null)
                all[i].stop();
        askHigh = null;
        askLow = null;
        bidHigh = null;
        bidLow = null;
        lastHigh = null;
        lastLow = null;
        volumeAlarm = null;
    }

    private Alarm[] all() {
        return new Alarm[] { bidLow, bidHigh, askLow, askHigh, lastLow, lastHigh, volumeAlarm };
    }

    /** Watches the market data: each change of it is queued for a check (once). */
    public void attach(MarketData md) {
        marketData = md;
        md.removeObserver(this);
        md.addObserver(this, jclient.record.Priority.OBSERVER_DEFAULT);
    }

    public void onFeedEvent(FeedEvent event) {
        if (manager != null && marketData != null)
            manager.schedule(marketData.getInstrument());
    }

    /** Each alarm the market data reaches goes off: the manager shows it until it is stopped. */
    public void check(MarketData md) {
        Alarm[] all = all();
        for (int i = 0; i < all.length; i++) {
            if (all[i] != null && all[i].fire(md)) {
                jutils.StringUtils.log("alarm " + conid + "@" + exchange + " went off: " + all[i]);
                manager.addTrigger(all[i]);
            }
        }
    }
}
