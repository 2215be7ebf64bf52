package talrenex;

import feature.clearing.ClearingSource;

import java.util.List;

/**
 * Clearing view of the execution a column text currently shows. Like ClearingAdapter it has no
 * clearing label, note, entries, tag or order type of its own, and is never overridden.
 */
class ExecClearingListener implements ClearingSource {
    final ExecColumnText owner;

    ExecClearingListener(ExecColumnText owner) {
        this.owner = owner;
    }

    public String getLabel() {
        return null;
    }

    public boolean isOverridden() {
        return false;
    }

    public String getNote() {
        return null;
    }

    public List getEntries() {
        return null;
    }

    public String getTag() {
        return null;
    }

    public jfix.OrderType getOrderType() {
        return null;
    }
}
