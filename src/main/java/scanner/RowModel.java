package scanner;

public class RowModel implements ScanTable
{
}
