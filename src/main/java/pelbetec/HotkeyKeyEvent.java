package pelbetec;

public class HotkeyKeyEvent {
}
