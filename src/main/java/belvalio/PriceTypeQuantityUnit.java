package belvalio;

public class PriceTypeQuantityUnit {
}
