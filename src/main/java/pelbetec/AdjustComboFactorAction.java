package pelbetec;

public class AdjustComboFactorAction {
}
