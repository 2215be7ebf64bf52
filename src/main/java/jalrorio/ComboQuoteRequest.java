package jalrorio;

public class ComboQuoteRequest {
}
