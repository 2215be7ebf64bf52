package pelbetec;

public class FocusHelper {
}
