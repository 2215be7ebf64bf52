package rallero;

import java.awt.Color;

/**
 * The state of all data services together, with the colour the status row shows it in.
 */
public enum AllServiceStatus {
    ALL_GOOD(new Color(0, 153, 0)),
    SOME_DISCONNECTED(new Color(204, 153, 0)),
    ALL_DISCONNECTED(new Color(204, 0, 0)),
    UNDEFINED(Color.GRAY);

    private final Color color;

    private AllServiceStatus(Color color) {
        this.color = color;
    }

    public Color color() {
        return color;
    }
}
