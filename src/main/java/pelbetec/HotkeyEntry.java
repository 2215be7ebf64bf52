package pelbetec;

public class HotkeyEntry {
}
