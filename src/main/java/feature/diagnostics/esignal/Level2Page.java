package feature.diagnostics.esignal;

public class Level2Page {
}
