/*
 * Receives history entries in three forms: messages, adjustments and plain text.
 */
package feature.mt;

import feature.mt.shared.history.AdjustmentInfo;

public interface HistoryListener {
    void logMessage(String message);

    void logAdjustment(AdjustmentInfo messageContent);

    void logText(String message);
}
