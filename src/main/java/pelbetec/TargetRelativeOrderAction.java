package pelbetec;

public class TargetRelativeOrderAction {
}
