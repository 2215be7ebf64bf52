package pelbetec;

public class SetOpeningPositionAction {
}
