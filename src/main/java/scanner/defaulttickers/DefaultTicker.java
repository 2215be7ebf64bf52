package scanner.defaulttickers;

public enum DefaultTicker
{
}
