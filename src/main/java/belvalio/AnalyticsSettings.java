/*
 * Holds the risk analytics settings as plain fields, each with a getter and a setter, and no field
 * is checked against or derived from another. A new object starts with every boolean false, the
 * ints at zero, the strings null and the risk cache type at AUTO_OFF. init is meant to run once
 * the stored values are loaded. It restores the risk cache type default if that field is null, so
 * getRiskCacheType returns a non-null value afterwards unless setRiskCacheType(null) is called
 * later.
 */
package belvalio;

import jclient.AppContext;

/**
 * Settings of the risk analytics tools: reports, risk cache and display flags.
 */
public class AnalyticsSettings {

    private boolean m_enabled;
    private boolean m_hedgeColumn;
    private boolean m_downloadGlobalRisk;
    /**
     * Starts at zero and the setter stores any int as given, with no range check; the same holds
     * for the cloned portfolio value below.
     */
    private int m_actualReport;
    /**
     * The four report strings start null and are kept exactly as set, with no check on their
     * content.
     */
    private String m_report1;
    private String m_report2;
    private String m_report3;
    private String m_report4;
    private int m_clonedRealPf;
    private boolean m_arbitrageCheck;
    private boolean m_arbitrageMeter;
    private boolean m_colorFlag;
    private boolean m_riskFlag;
    /**
     * Starts at AUTO_OFF, but setRiskCacheType accepts null, which is why init checks this field
     * again.
     */
    private IACheckRiskCacheType m_riskCacheType = IACheckRiskCacheType.AUTO_OFF;
    private String m_modelPath;
    private boolean m_checkRisk;
    private boolean m_riskView;
    private boolean m_riskAlert;
    private boolean m_riskWarning;

    public AnalyticsSettings() {
    }

    public boolean isEnabled() {
        return m_enabled;
    }

    public void setEnabled(boolean value) {
        m_enabled = value;
    }

    public boolean isHedgeColumn() {
        return m_hedgeColumn;
    }

    public void setHedgeColumn(boolean value) {
        m_hedgeColumn = value;
    }

    public boolean isDownloadGlobalRisk() {
        return m_downloadGlobalRisk;
    }

    public void setDownloadGlobalRisk(boolean value) {
        m_downloadGlobalRisk = value;
    }

    public int getActualReport() {
        return m_actualReport;
    }

    public void setActualReport(int value) {
        m_actualReport = value;
    }

    public String getReport1() {
        return m_report1;
    }

    public void setReport1(String value) {
        m_report1 = value;
    }

    public String getReport2() {
        return m_report2;
    }

    public void setReport2(String value) {
        m_report2 = value;
    }

    public String getReport3() {
        return m_report3;
    }

    public void setReport3(String value) {
        m_report3 = value;
    }

    public String getReport4() {
        return m_report4;
    }

    public void setReport4(String value) {
        m_report4 = value;
    }

    public int getClonedRealPf() {
        return m_clonedRealPf;
    }

    public void setClonedRealPf(int value) {
        m_clonedRealPf = value;
    }

    public boolean isArbitrageCheck() {
        return m_arbitrageCheck;
    }

    public void setArbitrageCheck(boolean value) {
        m_arbitrageCheck = value;
    }

    public boolean isArbitrageMeter() {
        return m_arbitrageMeter;
    }

    public void setArbitrageMeter(boolean value) {
        m_arbitrageMeter = value;
    }

    public boolean isColorFlag() {
        return m_colorFlag;
    }

    public void setColorFlag(boolean value) {
        m_colorFlag = value;
    }

    public boolean isRiskFlag() {
        return m_riskFlag;
    }

    public void setRiskFlag(boolean value) {
        m_riskFlag = value;
    }

    public IACheckRiskCacheType getRiskCacheType() {
        return m_riskCacheType;
    }

    /**
     * Null is accepted here; a later init call turns it back into AUTO_OFF.
     */
    public void setRiskCacheType(IACheckRiskCacheType value) {
        m_riskCacheType = value;
    }

    public String getModelPath() {
        return m_modelPath;
    }

    public void setModelPath(String value) {
        m_modelPath = value;
    }

    /**
     * Completes values that the stored settings may lack, once the session has loaded them.
     */
    public void init(AppContext session) {
        // Only this field gets a default here. For example, a stored null becomes AUTO_OFF, while
        // any non-null stored type is kept as it was.
        if (m_riskCacheType == null) {
            m_riskCacheType = IACheckRiskCacheType.AUTO_OFF;
        }
    }

    public boolean isCheckRisk() {
        return m_checkRisk;
    }

    public void setCheckRisk(boolean value) {
        m_checkRisk = value;
    }

    public boolean isRiskView() {
        return m_riskView;
    }

    public void setRiskView(boolean value) {
        m_riskView = value;
    }

    public boolean isRiskAlert() {
        return m_riskAlert;
    }

    public void setRiskAlert(boolean value) {
        m_riskAlert = value;
    }

    public boolean isRiskWarning() {
        return m_riskWarning;
    }

    public void setRiskWarning(boolean value) {
        m_riskWarning = value;
    }
}
