package pelbetec;

public class ShowDescriptionAction {
}
