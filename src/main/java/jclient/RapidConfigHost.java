package jclient;

/** What the rapid configuration action (RapidConfigAction) asks to show its quick settings. */
public interface RapidConfigHost {
    void onRapidConfiguration();
}
