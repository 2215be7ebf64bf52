package pelbetec;

public class ExportFileHotkeyAction {
}
