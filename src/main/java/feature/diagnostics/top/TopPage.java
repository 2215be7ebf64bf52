package feature.diagnostics.top;

public class TopPage {
}
