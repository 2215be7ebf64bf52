package pelbetec;

public class HotkeyCategory {
}
