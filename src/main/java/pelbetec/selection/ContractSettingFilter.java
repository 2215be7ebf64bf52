package pelbetec.selection;

public class ContractSettingFilter implements SelectionPredicate {
}
