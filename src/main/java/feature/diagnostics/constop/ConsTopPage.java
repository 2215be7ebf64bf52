package feature.diagnostics.constop;

public class ConsTopPage {
}
