package scanner.similarproducts;

public interface SimilarProductsListener
{
}
