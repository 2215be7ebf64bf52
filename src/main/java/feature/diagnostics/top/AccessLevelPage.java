package feature.diagnostics.top;

public class AccessLevelPage {
}
