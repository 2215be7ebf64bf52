package pelbetec;

public class DeactivateAction {
}
