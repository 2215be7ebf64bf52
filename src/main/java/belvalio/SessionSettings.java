package belvalio;

/**
 * The saved settings of the session: the time of day it logs off ("hh:mm AM" or "hh:mm PM").
 */
public class SessionSettings {
    private String m_logoffTime = "11:45 PM";

    public String getLogoffTime() {
        return m_logoffTime;
    }
}
