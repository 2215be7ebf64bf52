package feature.blotter;

/**
 * Names shared by the blotter and its settings.
 */
public class BlotterConstants {
    /** Settings section of the cross orders layout. */
    public static final String CROSS_ORDERS = "Cross_Orders";

    /** The additional blotter layout is the cross orders layout. */
    public static final String ADDITIONAL_LAYOUT_NAME = CROSS_ORDERS;
}
