package feature.company.fundamentals.types;

public class DateTypeFilter {
}
