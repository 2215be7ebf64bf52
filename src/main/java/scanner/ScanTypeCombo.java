package scanner;

public class ScanTypeCombo
{
}
