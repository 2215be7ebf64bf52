package pelbetec;

public class CancelAction {
}
