/*
 * Cursor over a FrameList's entries that yields only those whose isActive() equals the expected
 * flag, keeping one match read ahead so hasNext is just a null check.
 */
package trader.common;

import java.util.Iterator;

public
class FilteredIterator implements Cursor2 {
    final FrameList owner;
    final private Iterator iterator;
    final private boolean expected;
    private FrameEntry upcoming;

    protected
    FilteredIterator(FrameList owner, boolean expected) {
        this.owner = owner;
        iterator = FrameList.getEntries(owner).iterator();
        this .upcoming = null;
        this .expected = expected;
        upcoming = findNext();
    }

    private
    FrameEntry findNext() {
        FrameEntry rs = null;
        while (iterator.hasNext()) {
            FrameEntry candidate = (FrameEntry) iterator.next();
            if (candidate.isActive() == expected) {
                rs = candidate;
                break;
            }
        }
        return rs;
    }

    @Override
    public boolean hasNext() {
        return upcoming != null;
    }

    @Override
    public FrameEntry next() {
        try {
            // The finally block advances only after the current value is captured; once the
            // entries are exhausted, next keeps returning null.
            return upcoming;
        } finally {
            upcoming = findNext();
        }
    }
}
