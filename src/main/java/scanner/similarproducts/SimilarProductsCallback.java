package scanner.similarproducts;

public interface SimilarProductsCallback
{
}
