package trader.configuration;

/** A window whose settings live in the configuration; it hears when they change. */
public interface Configurable extends ConfigListener {
}
