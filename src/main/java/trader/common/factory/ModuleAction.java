package trader.common.factory;

public class ModuleAction {
}
