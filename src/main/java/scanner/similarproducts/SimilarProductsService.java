package scanner.similarproducts;

public class SimilarProductsService
{
}
