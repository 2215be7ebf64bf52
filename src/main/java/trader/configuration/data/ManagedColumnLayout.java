package trader.configuration.data;

public class ManagedColumnLayout {
}
