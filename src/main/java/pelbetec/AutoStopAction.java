package pelbetec;

public class AutoStopAction {
}
