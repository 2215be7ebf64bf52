package scanner.similarproducts;

public class SimilarProductsActionPanel
{
}
