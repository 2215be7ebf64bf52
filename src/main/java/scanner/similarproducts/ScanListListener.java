package scanner.similarproducts;

public interface ScanListListener
{
}
