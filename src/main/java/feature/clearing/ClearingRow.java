package feature.clearing;

public class ClearingRow {
}
