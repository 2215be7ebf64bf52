package jclient;

/** Rounds an order size to whole round lots (100 units), to the nearest lot. */
public class SizeRounder {
    public static final SizeRounder ROUND_LOTS = new SizeRounder(100);

    private final int lot;

    private SizeRounder(int lot) {
        this.lot = lot;
    }

    public int round(int size) {
        return (int) Math.round((double) size / lot) * lot;
    }
}
