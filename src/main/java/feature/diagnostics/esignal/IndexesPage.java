package feature.diagnostics.esignal;

public class IndexesPage {
}
