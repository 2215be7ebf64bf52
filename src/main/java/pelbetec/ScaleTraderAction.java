package pelbetec;

public class ScaleTraderAction {
}
