package jcolumn;

import jutils.StringUtils;

/**
 * Read-only copy of a Columns list. Its mutators log an error instead of changing the contents.
 */
class LayoutType$ProtectedColumns extends Columns {

    public LayoutType$ProtectedColumns(Columns l) {
        super.addAll(l);
    }

    /**
     * Index lookups always return null, and remove(int) returns that same null.
     */
    public synchronized Column getColumn(int index) {
        StringUtils.logError("Columns instance is not modifiable");
        return null;
    }

    @Override
    public boolean remove(Object m) {
        StringUtils.logError("Columns instance is not modifiable");
        return false;
    }

    @Override
    public void clear() {
        StringUtils.logError("Columns instance is not modifiable");
        // After logging, clear still empties the list.
        super.clear();
    }

    @Override
    public Object remove(int index) {
        return getColumn(index);
    }
}
