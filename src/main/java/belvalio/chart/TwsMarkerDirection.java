package belvalio.chart;

/**
 * The axis an axis marker is drawn across: a horizontal marker marks a price, a vertical one a
 * time.
 */
public class TwsMarkerDirection {

    public static final TwsMarkerDirection HORIZONTAL = new TwsMarkerDirection("H");
    public static final TwsMarkerDirection VERTICAL = new TwsMarkerDirection("V");

    private final String code;

    private TwsMarkerDirection(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }

    /**
     * @return the direction with the code; anything but VERTICAL's code gives HORIZONTAL
     */
    public static TwsMarkerDirection fromCode(String code) {
        return VERTICAL.code.equals(code) ? VERTICAL : HORIZONTAL;
    }

    @Override
    public String toString() {
        return code;
    }
}
