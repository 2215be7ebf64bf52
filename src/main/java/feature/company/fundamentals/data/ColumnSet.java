package feature.company.fundamentals.data;

public class ColumnSet {
}
