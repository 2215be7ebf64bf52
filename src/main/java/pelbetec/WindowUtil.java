package pelbetec;

public class WindowUtil extends FocusHelper {
}
