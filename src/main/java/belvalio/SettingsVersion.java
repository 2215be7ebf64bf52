package belvalio;

/**
 * Version stamp written into each settings file; files written by older builds carry a lower
 * number.
 */
public class SettingsVersion {

    /** Settings format written by this build. */
    private static final int CURRENT_NUMBER = 900;

    private int m_number;

    public SettingsVersion() {
    }

    public SettingsVersion(int number) {
        m_number = number;
    }

    public static SettingsVersion current() {
        return new SettingsVersion(CURRENT_NUMBER);
    }

    public int getNumber() {
        return m_number;
    }

    @Override
    public String toString() {
        return String.valueOf(m_number);
    }
}
