package pelbetec;

public class DeactivatePageAction {
}
