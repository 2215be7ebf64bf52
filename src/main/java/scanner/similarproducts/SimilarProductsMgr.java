package scanner.similarproducts;

public class SimilarProductsMgr
{
}
