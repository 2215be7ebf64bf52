package trader.common.page;

/**
 * A page whose table can show its rows compressed (one row per shared order column group).
 */
public interface CompressiblePage {
    /** Whether the page can switch its table to the compressed view now. */
    boolean canSwitchToCompressedView();
}
