package jalrorio;

public class QuoteDescriptor {
}
