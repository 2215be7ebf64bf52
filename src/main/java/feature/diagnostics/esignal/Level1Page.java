package feature.diagnostics.esignal;

public class Level1Page {
}
