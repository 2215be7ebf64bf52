package pelbetec;

public class AutoComboLmtAction {
}
