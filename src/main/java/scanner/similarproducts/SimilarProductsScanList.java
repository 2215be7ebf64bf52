package scanner.similarproducts;

public class SimilarProductsScanList
{
}
