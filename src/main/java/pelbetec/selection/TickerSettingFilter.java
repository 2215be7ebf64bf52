/*
 * Accepts ticker-only selections whose ticker does not have default settings.
 */
package pelbetec.selection;

class TickerSettingFilter implements SelectionPredicate{
    public boolean matches(Selection selection) {
        return (selection.isTicker()) ? !selection.getTicker().hasDefaultSettings() : false;
    }
}
