package trader.common.factory;

/** A module handle that can be performed (the window module opens its window). */
public class ModuleAction extends ModuleHandle {

    public boolean isAvailable() {
        return false;
    }

    public void perform() {
    }
}
