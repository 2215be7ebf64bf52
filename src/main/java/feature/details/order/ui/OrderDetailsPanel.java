package feature.details.order.ui;

/**
 * The order details view; its preview style is the one other order previews take.
 */
public class OrderDetailsPanel {
    public static final int PREVIEW_STYLE = 1;
}
