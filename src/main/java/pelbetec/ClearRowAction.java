package pelbetec;

public class ClearRowAction {
}
