package belvalio;

public class BasketSettings {
}
