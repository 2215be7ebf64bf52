package pelbetec;

public class ShowNewsExternallyAction {
}
