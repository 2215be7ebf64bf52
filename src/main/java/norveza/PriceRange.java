package norveza;

public class PriceRange {
}
