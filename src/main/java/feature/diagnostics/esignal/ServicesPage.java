package feature.diagnostics.esignal;

public class ServicesPage {
}
