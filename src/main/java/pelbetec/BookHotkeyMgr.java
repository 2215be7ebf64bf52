package pelbetec;

public class BookHotkeyMgr extends HotkeyMgr {
    public BookHotkeyMgr(Object arg0) {
        super(arg0);
    }
}
