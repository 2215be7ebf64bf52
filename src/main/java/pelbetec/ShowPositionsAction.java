package pelbetec;

public class ShowPositionsAction {
}
