package trader.common.factory;

public class ModuleAction {

    public boolean isAvailable() {
        return false;
    }

    public void perform() {
    }
}
