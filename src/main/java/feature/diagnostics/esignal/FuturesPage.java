package feature.diagnostics.esignal;

public class FuturesPage {
}
