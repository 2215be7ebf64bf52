package belvalio;

public class SimilarProductsSettings {
}
