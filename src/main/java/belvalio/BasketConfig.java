package belvalio;

public class BasketConfig {
}
