package pelbetec;

public class MainWinHotkeyMgr {
}
