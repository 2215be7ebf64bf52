package pelbetec;

public class ShowHotkeyPopup {
}
