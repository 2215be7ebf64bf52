package scanner.permission;

public enum ScannerAccessLevel
{
}
