/*
 * Holds an observer priority, a row and an absolute position, plus shared preset instances for
 * priorities 0 to 9. forLevel maps a priority number to its preset and falls back to the level-0
 * preset for any other number. The presets all use OBSERVER_DEFAULT as their row.
 */
package jclient.record;

public class Priority {

    public static final int OBSERVER_DEFAULT = 0;
    /**
     * Double.MIN_VALUE is the smallest positive double, not the most negative one.
     */
    public static final double MIN_POSITION = Double.MIN_VALUE;

    /**
     * Presets are shared and can be changed through the setters, so changing one changes it for
     * every caller of forLevel.
     */
    public static final Priority LEVEL_0 = new Priority(0, OBSERVER_DEFAULT);
    public static final Priority LEVEL_1 = new Priority(1, OBSERVER_DEFAULT);
    public static final Priority LEVEL_2 = new Priority(2, OBSERVER_DEFAULT);
    public static final Priority LEVEL_3 = new Priority(3, OBSERVER_DEFAULT);
    public static final Priority LEVEL_4 = new Priority(4, OBSERVER_DEFAULT);
    public static final Priority LEVEL_5 = new Priority(5, OBSERVER_DEFAULT);
    public static final Priority LEVEL_6 = new Priority(6, OBSERVER_DEFAULT);
    public static final Priority LEVEL_7 = new Priority(7, OBSERVER_DEFAULT);
    public static final Priority LEVEL_8 = new Priority(8, OBSERVER_DEFAULT);
    public static final Priority LEVEL_9 = new Priority(9, OBSERVER_DEFAULT);

    /**
     * Stored as a byte, so a priority outside -128 to 127 wraps; for example, 200 reads back as
     * -56. The no-argument constructor keeps the value 6.
     */
    private byte observer = 6;
    private int row = 0;
    private double absolutePosition;

    public int getObserver() {
        return observer;
    }

    public int getRow() {
        return row;
    }

    public double getAbsolutePosition() {
        return absolutePosition;
    }

    public void setObserver(int priority) {
        this.observer = (byte) priority;
    }

    public void setRow(int row) {
        this.row = row;
    }

    public void setAbsolutePosition(double absolutePosition) {
        this.absolutePosition = absolutePosition;
    }

    public Priority() {
    }

    public Priority(int priority, int position) {
        observer = (byte) priority;
        row = position;
    }

    @Override
    public String toString() {
        return "Priority(observer:" + observer + " row:" + row + " absPos:" + absolutePosition + ")";
    }

    static public Priority forLevel(int priority) {

        switch (priority) {
            case 0: {
                return LEVEL_0;
            }
            case 1: {
                return LEVEL_1;
            }
            case 2: {
                return LEVEL_2;
            }
            case 3: {
                return LEVEL_3;
            }
            case 4: {
                return LEVEL_4;
            }
            case 5: {
                return LEVEL_5;
            }
            case 6: {
                return LEVEL_6;
            }
            case 7: {
                return LEVEL_7;
            }
            case 8: {
                return LEVEL_8;
            }
            case 9: {
                return LEVEL_9;
            }
        }

        // Any number outside 0 to 9, negative numbers included, gets LEVEL_0.
        return LEVEL_0;

    }
}
