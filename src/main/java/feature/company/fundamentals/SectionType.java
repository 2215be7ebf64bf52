package feature.company.fundamentals;

public enum SectionType {
}
