package scanner.permission;

public class ScanPermission
{
}
