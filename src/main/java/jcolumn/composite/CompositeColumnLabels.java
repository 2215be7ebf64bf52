/*
 * Builds the fixed sets of composite column labels. Each label pairs a ColumnRule, which decides
 * per row whether the label applies, with the column that renders it as an icon, action or status.
 * Each rule is created once and shared, and one rule can back several labels. The labels are
 * grouped into three arrays: order tables, a smaller set without the trade, cancel and combo leg
 * actions, and scanner tables. The static state counter is read by the rules and the label UI, and
 * the tradable rule is passed on to the scanner order rule.
 */
package jcolumn.composite;

import jcolumn.CancelOrderColumn;
import jcolumn.ComboLegActionColumn;
import jcolumn.TransOrderColumn;
import jcolumn.hints.AlertHintColumn;
import jcolumn.hints.AllowedOrderQuantityHintColumn;
import jcolumn.hints.AutoRoutedColumn;
import jcolumn.hints.CompletedReasonColumn;
import jcolumn.hints.DisableAutoResetColumn;
import jcolumn.hints.IgnoreRthHintColumn;
import jcolumn.hints.MissingAttribsColumn;
import jcolumn.hints.NativePennyHintColumn;
import jcolumn.hints.PendingDeactivatedHint;
import jcolumn.hints.PipStatusHintColumn;

import scanner.ScannerPanel;

public class CompositeColumnLabels {
    /**
     * One status column shared by STATUS_LABEL; each scanner status label builds its own column
     * with the scanner key.
     */
    public static final PlainStatusColumn PLAIN_STATUS_COLUMN = new PlainStatusColumn();

    /**
     * The labels below refer to these shared rule instances rather than creating their own.
     */
    private static final ColumnRule TRADABLE_RULE = new TradableOrderRule();
    private static final ColumnRule TRANS_ORDER_ENABLED_RULE = new ScannerOrderRule();
    private static final ColumnRule PLAIN_STATUS_RULE = new ScannerIdleRule();
    private static final ColumnRule CANCEL_ORDER_RULE = new TransOrderAllowedRule();
    private static final ColumnRule CANCEL_ALERT_RULE = new CancelableRule();
    private static final ColumnRule REPLACE_ALERT_RULE = new ReplaceableRule();
    private static final ColumnRule OPEN_ALERT_RULE = new OpenOrderRule();
    private static final ColumnRule PENDING_DEACTIVATED_RULE = new PendingDeactivatedRule();
    private static final ColumnRule IGNORE_RTH_RULE = new IgnoreRthRule();
    private static final ColumnRule PIP_STATUS_RULE = new AccountSetRule();
    private static final ColumnRule NATIVE_PENNY_RULE = new QueuedRule();
    private static final ColumnRule STATUS_RULE = new UnlockedOrderRule();
    private static final ColumnRule COMBO_LEG_RULE = new ActiveStatusRule();
    private static final ColumnRule ALLOWED_QUANTITY_RULE = new AllowedQuantityRule();
    private static final ColumnRule DISABLE_AUTO_RESET_RULE = new DisableAutoResetRule();
    private static final ColumnRule MISSING_ATTRIBS_RULE = new MissingAttribsRule();
    private static final ColumnRule AUTO_ROUTED_RULE = new NonNullPositionRule();
    private static final ColumnRule COMPLETED_REASON_RULE = new CompletedReasonRule();

    /**
     * createIcon, createAction and createStatus choose the kind of label; each takes the rule and
     * the column it is paired with.
     */
    private static final CompositeColumnLabel DISABLE_AUTO_RESET_LABEL = CompositeColumnLabel.createIcon(DISABLE_AUTO_RESET_RULE, DisableAutoResetColumn.INSTANCE);
    private static final CompositeColumnLabel CANCEL_ALERT_LABEL = CompositeColumnLabel.createIcon(CANCEL_ALERT_RULE, AlertHintColumn.CANCEL_ALERT);
    private static final CompositeColumnLabel REPLACE_ALERT_LABEL = CompositeColumnLabel.createIcon(REPLACE_ALERT_RULE, AlertHintColumn.REPLACE_ALERT);
    private static final CompositeColumnLabel OPEN_ALERT_LABEL = CompositeColumnLabel.createIcon(OPEN_ALERT_RULE, AlertHintColumn.OPEN_ALERT);
    private static final CompositeColumnLabel IGNORE_RTH_LABEL = CompositeColumnLabel.createIcon(IGNORE_RTH_RULE, IgnoreRthHintColumn.INSTANCE);
    private static final CompositeColumnLabel NATIVE_PENNY_LABEL = CompositeColumnLabel.createIcon(NATIVE_PENNY_RULE, NativePennyHintColumn.INSTANCE);
    private static final CompositeColumnLabel PIP_STATUS_LABEL = CompositeColumnLabel.createIcon(PIP_STATUS_RULE, PipStatusHintColumn.INSTANCE);
    /**
     * Action labels get new column instances, while hint labels reuse the columns' INSTANCE
     * constants where those exist.
     */
    private static final CompositeColumnLabel TRANS_ORDER_LABEL = CompositeColumnLabel.createAction(TRADABLE_RULE, new TransOrderColumn());
    private static final CompositeColumnLabel CANCEL_ORDER_LABEL = CompositeColumnLabel.createAction(CANCEL_ORDER_RULE, new CancelOrderColumn());
    public static final CompositeColumnLabel STATUS_LABEL = CompositeColumnLabel.createStatus(STATUS_RULE, PLAIN_STATUS_COLUMN);
    private static final CompositeColumnLabel ALLOWED_QUANTITY_LABEL = CompositeColumnLabel.createIcon(ALLOWED_QUANTITY_RULE, AllowedOrderQuantityHintColumn.INSTANCE);
    private static final CompositeColumnLabel PENDING_DEACTIVATED_LABEL = CompositeColumnLabel.createIcon(PENDING_DEACTIVATED_RULE, PendingDeactivatedHint.INSTANCE);
    private static final CompositeColumnLabel MISSING_ATTRIBS_LABEL = CompositeColumnLabel.createIcon(MISSING_ATTRIBS_RULE, new MissingAttribsColumn());
    private static final CompositeColumnLabel AUTO_ROUTED_LABEL = CompositeColumnLabel.createIcon(AUTO_ROUTED_RULE, AutoRoutedColumn.INSTANCE);
    private static final CompositeColumnLabel COMPLETED_REASON_LABEL = CompositeColumnLabel.createIcon(COMPLETED_REASON_RULE, new CompletedReasonColumn());
    public static final CompositeColumnLabel COMBO_LEG_LABEL = CompositeColumnLabel.createAction(COMBO_LEG_RULE, new ComboLegActionColumn());

    /**
     * Scanner variants build their columns with ScannerPanel.SCANNER_KEY. The completed-reason,
     * cancel, plain status and missing-attribute ones reuse the order-table rules; the trade and
     * scanner status labels use the scanner rules.
     */
    private static final CompositeColumnLabel COMPLETED_REASON_SCANNER_LABEL = CompositeColumnLabel.createIcon(COMPLETED_REASON_RULE, new CompletedReasonColumn(ScannerPanel.SCANNER_KEY));
    private static final CompositeColumnLabel TRANS_ORDER_SCANNER_LABEL = CompositeColumnLabel.createAction(TRANS_ORDER_ENABLED_RULE, new TransOrderColumn(ScannerPanel.SCANNER_KEY, true));
    private static final CompositeColumnLabel CANCEL_ORDER_SCANNER_LABEL = CompositeColumnLabel.createAction(CANCEL_ORDER_RULE, new CancelOrderColumn(ScannerPanel.SCANNER_KEY));
    public static final CompositeColumnLabel PLAIN_STATUS_SCANNER_LABEL = CompositeColumnLabel.createStatus(STATUS_RULE, new PlainStatusColumn(ScannerPanel.SCANNER_KEY));
    private static final CompositeColumnLabel MISSING_ATTRIBS_SCANNER_LABEL = CompositeColumnLabel.createIcon(MISSING_ATTRIBS_RULE, new MissingAttribsColumn(ScannerPanel.SCANNER_KEY));
    private static final CompositeColumnLabel SCANNER_STATUS_LABEL = CompositeColumnLabel.createStatus(PLAIN_STATUS_RULE, new CompositeUtilities$19(ScannerPanel.SCANNER_KEY));

    /**
     * Full set for order tables, 16 labels.
     */
    public static final CompositeColumnLabel[] ALL_LABELS = new CompositeColumnLabel[] {
        COMPLETED_REASON_LABEL,
        DISABLE_AUTO_RESET_LABEL,
        TRANS_ORDER_LABEL,
        CANCEL_ORDER_LABEL,
        COMBO_LEG_LABEL,
        ALLOWED_QUANTITY_LABEL,
        CANCEL_ALERT_LABEL,
        REPLACE_ALERT_LABEL,
        OPEN_ALERT_LABEL,
        IGNORE_RTH_LABEL,
        NATIVE_PENNY_LABEL,
        PIP_STATUS_LABEL,
        AUTO_ROUTED_LABEL,
        PENDING_DEACTIVATED_LABEL,
        STATUS_LABEL,
        MISSING_ATTRIBS_LABEL,
    };

    /**
     * The 13 labels of ALL_LABELS without the trade, cancel and combo leg actions, with the status
     * label moved after the missing-attribute label.
     */
    public static final CompositeColumnLabel[] SUBSET_LABELS = new CompositeColumnLabel[] {
        COMPLETED_REASON_LABEL,
        DISABLE_AUTO_RESET_LABEL,
        ALLOWED_QUANTITY_LABEL,
        CANCEL_ALERT_LABEL,
        REPLACE_ALERT_LABEL,
        OPEN_ALERT_LABEL,
        IGNORE_RTH_LABEL,
        NATIVE_PENNY_LABEL,
        PIP_STATUS_LABEL,
        AUTO_ROUTED_LABEL,
        PENDING_DEACTIVATED_LABEL,
        MISSING_ATTRIBS_LABEL,
        STATUS_LABEL,
    };

    /**
     * The 6 scanner labels, all built with the scanner key; two of them are status labels, one
     * matched by the unlocked order rule and one by the scanner idle rule.
     */
    public static final CompositeColumnLabel[] SCANNER_LABELS = new CompositeColumnLabel[] {
        COMPLETED_REASON_SCANNER_LABEL,
        TRANS_ORDER_SCANNER_LABEL,
        CANCEL_ORDER_SCANNER_LABEL,
        PLAIN_STATUS_SCANNER_LABEL,
        SCANNER_STATUS_LABEL,
        MISSING_ATTRIBS_SCANNER_LABEL,
    };

    // Checked by the rules and the label UI; incremented while painting when AppFlags.enabled is set
    public static int state;

    /**
     * Holds constants only, so it is never instantiated.
     */
    private CompositeColumnLabels() {
    }

    /**
     * Package-private access for ScannerOrderRule, which runs this shared tradable rule after its
     * own scanner checks.
     */
    static ColumnRule getTradableRule() {
        return TRADABLE_RULE;
    }

}
