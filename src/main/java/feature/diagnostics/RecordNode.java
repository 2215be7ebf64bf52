package feature.diagnostics;

public class RecordNode {
}
