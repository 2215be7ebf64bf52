package scanner.similarproducts;

public enum SimilarProductsScan
{
}
