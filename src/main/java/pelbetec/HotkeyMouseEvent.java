package pelbetec;

public class HotkeyMouseEvent {
}
