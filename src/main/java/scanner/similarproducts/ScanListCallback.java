package scanner.similarproducts;

public interface ScanListCallback
{
}
