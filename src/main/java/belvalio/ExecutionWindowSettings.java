/*
 * Mutable holder for two execution-window display options: a blink type, which starts as
 * ON_WINDOW_CLOSED, and a group-executions-by-price flag, which starts as false. Both are read and
 * written through plain accessors.
 */
package belvalio;

import jxmlable.DontObfuscate;

public class ExecutionWindowSettings implements DontObfuscate, IBlinkTypeSettings {
    private TradeBlinkType m_blinkType = TradeBlinkType.ON_WINDOW_CLOSED;
    private boolean m_groupExecsByPrice = false;

    public TradeBlinkType getBlinkType() {
        return m_blinkType;
    }

    public boolean isGroupExecsByPrice() {
        return m_groupExecsByPrice;
    }

    public void setBlinkType(TradeBlinkType blinkType) {
        m_blinkType = blinkType;
    }

    public void setGroupExecsByPrice( boolean groupExecsByPrice) {
        m_groupExecsByPrice = groupExecsByPrice;
    }
    
}
