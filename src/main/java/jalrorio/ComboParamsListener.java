package jalrorio;

/** Hears that the parameters of a combination strategy changed. */
public interface ComboParamsListener {
    void onParamsChanged();
}
