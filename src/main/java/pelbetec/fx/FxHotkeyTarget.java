package pelbetec.fx;

public class FxHotkeyTarget {
}
