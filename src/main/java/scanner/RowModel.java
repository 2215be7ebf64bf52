package scanner;

public abstract class RowModel implements ScanTable
{
}
