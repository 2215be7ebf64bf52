package pelbetec;

public class AutoStopLimitAction {
}
