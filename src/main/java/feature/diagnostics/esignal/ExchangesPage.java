package feature.diagnostics.esignal;

public class ExchangesPage {
}
