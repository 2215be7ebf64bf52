package pelbetec;

public class TrailingStopAction {
}
