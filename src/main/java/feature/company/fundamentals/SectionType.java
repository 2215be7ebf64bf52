package feature.company.fundamentals;

public enum SectionType {
    SIMILAR_PRODUCTS
}
