package scanner;

public class ScanTypeRenderer
{
}
