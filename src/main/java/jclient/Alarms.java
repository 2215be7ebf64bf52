package jclient;

public class Alarms {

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

    /** Unsets every alarm; the good-til-canceled choice stays. */
    public void reset() {
        askHigh = null;
        askLow = null;
        bidHigh = null;
        bidLow = null;
        lastHigh = null;
        lastLow = null;
        volumeAlarm = null;
    }
}
