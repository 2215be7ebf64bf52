package pelbetec;

public class ImportFileHotkeyAction {
}
