package feature.description;

/** Hears the loading state of a description (0 started ... 3 done). */
public interface DescriptionStateListener {
    void stateChanged(int state);
}
