package pelbetec;

public interface HotkeyProvider {
}
