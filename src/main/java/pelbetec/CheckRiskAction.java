package pelbetec;

public class CheckRiskAction {
}
