package pelbetec;

public class CheckMarginAction {
}
