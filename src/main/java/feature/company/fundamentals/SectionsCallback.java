package feature.company.fundamentals;

public interface SectionsCallback {
}
