/*
 * Holds the settings of the API that client programs connect to, mostly as private flags and ints
 * behind getters and setters. Four fields are public and are read and written directly. A new
 * object starts with every flag false, the ints at zero except the choice limit, and an empty
 * trusted address list. init is meant to run after a load, and replaces a null trusted address
 * list with an empty one so getTrustedIps does not return null afterwards.
 */
package belvalio;

import jclient.AppContext;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the API that client programs connect to.
 */
public class ApiSettings {

    /**
     * These four fields are public and have no accessors, so callers change them directly and
     * nothing in this class sees or checks such changes.
     */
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
    /**
     * Starts at zero and is stored as given, without a range check.
     */
    private int m_logLevel;
    /**
     * Unlike the other int fields, which start at zero, this one starts at Integer.MAX_VALUE.
     */
    private int m_choiceInteger = Integer.MAX_VALUE;
    private int m_integerChoice;
    private boolean m_hover;
    private boolean m_menu;
    private boolean m_includeFxPositions;
    private boolean m_includeContinuousUpdate;
    private boolean m_bypassOrderPrecautions;
    private boolean m_bypassBondWarning;
    private boolean m_sendMessagesInEnglish;
    private boolean m_property4;
    /**
     * A raw list, so its elements are not typed; it starts empty and has no setter.
     */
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

    public boolean isClientLogEnabled() {
        return m_clientLogEnabled;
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
        // Returns the field itself, not a copy, so a caller adding or removing an address changes
        // these settings directly.
        return m_trustedIps;
    }

    /**
     * Completes values that the stored settings may lack, once the session has loaded them.
     */
    public void init(AppContext session) {
        // Only the trusted address list is completed here; every other field keeps the value it
        // was loaded with.
        if (m_trustedIps == null) {
            m_trustedIps = new ArrayList();
        }
    }

    /** The limit of the API page's choice item; Integer.MAX_VALUE means no limit. */
    public int getChoiceInteger() {
        return m_choiceInteger;
    }

    public void setChoiceInteger(int value) {
        m_choiceInteger = value;
    }

    public int getIntegerChoice() {
        return m_integerChoice;
    }

    public void setIntegerChoice(int value) {
        m_integerChoice = value;
    }

    public boolean isHover() {
        return m_hover;
    }

    public void setHover(boolean value) {
        m_hover = value;
    }

    public boolean isMenu() {
        return m_menu;
    }

    public void setMenu(boolean value) {
        m_menu = value;
    }

    public boolean isIncludeFxPositions() {
        return m_includeFxPositions;
    }

    public void setIncludeFxPositions(boolean value) {
        m_includeFxPositions = value;
    }

    public boolean isIncludeContinuousUpdate() {
        return m_includeContinuousUpdate;
    }

    public void setIncludeContinuousUpdate(boolean value) {
        m_includeContinuousUpdate = value;
    }

    public boolean isBypassOrderPrecautions() {
        return m_bypassOrderPrecautions;
    }

    public void setBypassOrderPrecautions(boolean value) {
        m_bypassOrderPrecautions = value;
    }

    public boolean isBypassBondWarning() {
        return m_bypassBondWarning;
    }

    public void setBypassBondWarning(boolean value) {
        m_bypassBondWarning = value;
    }

    public boolean isSendMessagesInEnglish() {
        return m_sendMessagesInEnglish;
    }

    public void setSendMessagesInEnglish(boolean value) {
        m_sendMessagesInEnglish = value;
    }

    public boolean isProperty4() {
        return m_property4;
    }

    public void setProperty4(boolean value) {
        m_property4 = value;
    }

    /** Whether the gateway window shows its log tab. */
    public void setLogTabEnabled(boolean value) {
        // Stored as given; the getter is isLogTabEnabled.
        m_logTabEnabled = value;
    }

    /** Whether the gateway window shows each API client's log. */
    public void setClientLogEnabled(boolean value) {
        m_clientLogEnabled = value;
    }
}
