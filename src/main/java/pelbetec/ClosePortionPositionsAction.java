package pelbetec;

public class ClosePortionPositionsAction {
}
