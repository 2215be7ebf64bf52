package feature.company.fundamentals;

public class SimilarProductsUpdateListener {
}
