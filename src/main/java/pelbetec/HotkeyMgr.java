package pelbetec;

public class HotkeyMgr {
    public HotkeyMgr(Object arg0) {
    }
}
