package scanner.similarproducts;

public class SimilarProductsRequest
{
}
