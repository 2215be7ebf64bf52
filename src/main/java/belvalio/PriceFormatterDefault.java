package belvalio;

public class PriceFormatterDefault {
}
