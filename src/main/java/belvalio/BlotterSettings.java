package belvalio;

/**
 * Settings of the order blotter. It holds no stored values yet, so initialising it after a load has nothing to complete.
 */
public class BlotterSettings {

    public void initialize() {
    }
}
