package belvalio;

import jclient.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the API that client programs connect to.
 */
public class ApiSettings {

    public int m_port;
    public boolean m_socketClient;
    public boolean m_autoOpenOrdDonwload;
    public boolean m_fireOpenOrderToAPIOnModify;
    private boolean m_enabled;
    private boolean m_logTabEnabled;
    private boolean m_clientLogEnabled;
    private boolean m_managedFlag;
    private boolean m_managedOption;
    private boolean m_managedToggle;
    private boolean m_confirmed;
    private int m_logLevel;
    private ArrayList m_trustedIps = new ArrayList();

    public ApiSettings() {
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean value) {
        m_enabled = value;
    }

    public boolean isLogTabEnabled() {
        return m_logTabEnabled;
    }

    public void setLogTabEnabled(boolean value) {
        m_logTabEnabled = value;
    }

    public boolean isClientLogEnabled() {
        return m_clientLogEnabled;
    }

    public void setClientLogEnabled(boolean value) {
        m_clientLogEnabled = value;
    }

    public boolean isManagedFlag() {
        return m_managedFlag;
    }

    public void setManagedFlag(boolean value) {
        m_managedFlag = value;
    }

    public boolean isManagedOption() {
        return m_managedOption;
    }

    public void setManagedOption(boolean value) {
        m_managedOption = value;
    }

    public boolean isManagedToggle() {
        return m_managedToggle;
    }

    public void setManagedToggle(boolean value) {
        m_managedToggle = value;
    }

    public boolean isConfirmed() {
        return m_confirmed;
    }

    public void setConfirmed(boolean value) {
        m_confirmed = value;
    }

    public int getLogLevel() {
        return m_logLevel;
    }

    public void setLogLevel(int value) {
        m_logLevel = value;
    }

    /**
     * The addresses from which API clients may connect without confirmation.
     */
    public List getTrustedIps() {
        return m_trustedIps;
    }

    /**
     * Completes values that the stored settings may lack, once the session has loaded them.
     */
    public void init(AppContext session) {
        if (m_trustedIps == null) {
            m_trustedIps = new ArrayList();
        }
    }
}
