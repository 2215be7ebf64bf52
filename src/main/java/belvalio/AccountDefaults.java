package belvalio;

import jalrotor.def.MultiAccountDefault;

/**
 * The saved default-account choice of the settings, as the account default page edits it.
 */
public class AccountDefaults {
    private final Settings m_settings;

    public AccountDefaults(Settings settings) {
        m_settings = settings;
    }

    public MultiAccountDefault getMultiAccountDefault() {
        return m_settings.getAccountDefParams();
    }

    /** Stores the edited choice; with notify, the settings' listeners hear of the change. */
    public void setMultiAccountDefault(MultiAccountDefault accountDefault, boolean notify) {
        m_settings.setAccountDefParams(accountDefault, notify);
    }
}
