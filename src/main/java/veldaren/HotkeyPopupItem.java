package veldaren;

public class HotkeyPopupItem {
}
