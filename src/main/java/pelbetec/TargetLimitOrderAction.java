package pelbetec;

public class TargetLimitOrderAction {
}
