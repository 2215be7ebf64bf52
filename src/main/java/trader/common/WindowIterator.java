package trader.common;

import java.util.Iterator;
import java.util.List;

/**
 * Walks the entries of a frame list, as they were when the iterator was made.
 */
public class WindowIterator implements Cursor2 {
    private final Iterator entries;

    public WindowIterator(List entries) {
        this.entries = entries.iterator();
    }

    public boolean hasNext() {
        return entries.hasNext();
    }

    public FrameEntry next() {
        return (FrameEntry) entries.next();
    }
}
