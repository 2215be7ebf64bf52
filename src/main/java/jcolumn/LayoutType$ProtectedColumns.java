/*
 * Columns list filled from another Columns instance at construction. Removal by object or by index
 * logs an error and leaves the entries in place, returning false and null.
 */
package jcolumn;

import jutils.StringUtils;

class LayoutType$ProtectedColumns extends Columns {

    /**
     * Starts with the entries of the given Columns, added through the inherited addAll.
     */
    public LayoutType$ProtectedColumns(Columns l) {
        super.addAll(l);
    }

    /**
     * Removal by index logs the error and returns null; the column stays.
     */
    private synchronized Column refuseRemove(int index) {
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
        super.clear();
    }

    @Override
    public Object remove(int index) {
        return refuseRemove(index);
    }
}
