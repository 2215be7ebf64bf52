package feature.company.fundamentals;

public class SectionsUpdateHandler {
}
