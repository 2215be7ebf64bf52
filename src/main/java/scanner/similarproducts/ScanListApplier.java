package scanner.similarproducts;

public class ScanListApplier
{
}
