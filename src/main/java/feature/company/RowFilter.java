package feature.company;

public interface RowFilter {
}
