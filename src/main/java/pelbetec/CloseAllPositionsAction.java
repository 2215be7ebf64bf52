package pelbetec;

public class CloseAllPositionsAction {
}
