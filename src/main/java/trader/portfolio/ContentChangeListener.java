package trader.portfolio;

/** Hears that a content changed. */
public interface ContentChangeListener {
    void onChange();
}
