package scanner.similarproducts;

public interface ScanListener
{
}
