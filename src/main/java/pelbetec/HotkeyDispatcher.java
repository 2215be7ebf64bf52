package pelbetec;

public class HotkeyDispatcher {
}
