package feature.ui;

public abstract class ManagedAccount {
    public ManagedAccount(Object arg0) {
    }
}
