package pelbetec;

public class HotkeyEvent {
}
