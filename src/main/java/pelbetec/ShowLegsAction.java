package pelbetec;

public class ShowLegsAction {
}
