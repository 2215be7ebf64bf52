package feature.configure.order;

public class FieldRow {
}
