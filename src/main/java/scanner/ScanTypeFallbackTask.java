package scanner;

public class ScanTypeFallbackTask
{
}
