package pelbetec;

public class TrailingStopLimitAction {
}
