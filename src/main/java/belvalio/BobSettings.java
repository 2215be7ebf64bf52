package belvalio;

/**
 * Settings of the book trader. It holds no stored values yet, so initialising it after a load has nothing to complete.
 */
public class BobSettings {

    public void initialize() {
    }
}
