package feature.diagnostics.deep;

public class DeepPage {
}
