package scanner.similarproducts;

public class SimilarProductsCfgPnl
{
}
