package pelbetec;

public class DeactivateAllAction {
}
