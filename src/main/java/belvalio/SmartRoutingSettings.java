package belvalio;

/**
 * Settings of smart routing. It holds no stored values yet, so initialising it after a load has nothing to complete.
 */
public class SmartRoutingSettings {

    public void initialize() {
    }
}
