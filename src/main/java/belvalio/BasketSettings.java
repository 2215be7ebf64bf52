package belvalio;

/**
 * Settings of the basket trader. It holds no stored values yet, so initialising it after a load has nothing to complete.
 */
public class BasketSettings {

    public void initialize() {
    }
}
