package pelbetec;

public class AdjustableStopAction {
}
