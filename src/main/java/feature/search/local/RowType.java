package feature.search.local;

public class RowType {
}
