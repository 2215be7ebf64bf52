package scanner.similarproducts;

public class ScanListenerHandler
{
}
