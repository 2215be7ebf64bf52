package pelbetec;

public interface OrderHotkeyAction {
}
