package scanner.similarproducts;

public class SimilarProductsManager
{
}
