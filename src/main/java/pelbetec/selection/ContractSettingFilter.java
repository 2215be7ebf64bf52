package pelbetec.selection;

public class ContractSettingFilter implements SelectionPredicate {
    /**
     * Accepts ticker selections with default settings (the opposite of SETTING).
     */
    public boolean matches(Selection selection) {
        return selection.isTicker() && selection.getTicker().hasDefaultSettings();
    }
}
