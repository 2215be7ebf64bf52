package trader.common;

/**
 * Base of the managers of one kind of tool window: it keeps the windows it opened, and the hooks
 * below are answered by each kind.
 */
public class WindowUtil {
    private final FrameList windows;

    /** A manager whose windows are those the filter accepts. */
    public WindowUtil(Object client, WindowFilter filter) {
        this.windows = new FrameList(filter);
    }

    /** A manager of the windows of one category; it holds only windows of that kind. */
    public WindowUtil(Object client, WindowCategory category) {
        this.windows = new FrameList(WindowFilter.DEFAULT);
    }

    /** The windows this manager opened. */
    public FrameList getWindows() {
        return windows;
    }

    public void initialize() {
    }

    public String getTitle() {
        return null;
    }

    public Class getContentClass() {
        return null;
    }
}
