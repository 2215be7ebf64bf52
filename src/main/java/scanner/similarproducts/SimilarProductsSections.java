package scanner.similarproducts;

public class SimilarProductsSections
{
}
