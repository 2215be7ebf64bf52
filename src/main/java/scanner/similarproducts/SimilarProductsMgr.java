package scanner.similarproducts;

public class SimilarProductsMgr
{
    public static boolean flipped;
}
