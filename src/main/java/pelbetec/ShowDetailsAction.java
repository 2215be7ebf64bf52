package pelbetec;

public class ShowDetailsAction {
}
