package jclient;

import java.awt.Component;
import jcolumn.ViewBinder;

public class LabelBase {
    public LabelBase(AccountInfo info) {
    }

    private Contract2 contract;
    private TopView displaySettings;
    private int kind;
    private int rowKind;

    public void setContract(Contract2 rRoot) {}

    public void subscribe() {}

    public void unsubscribe() {}

    public void updateView(Component comp, ViewBinder binder) {}

    public void destroy() {}

    public boolean isActive() { return false; }

    public Contract2 getContract() {
        return contract;
    }

    public TopView getDisplaySettings() {
        return displaySettings;
    }

    public void setKind(int kind) {
        this.kind = kind;
    }

    public void setRowKind(int rowKind) {
        this.rowKind = rowKind;
    }
}
