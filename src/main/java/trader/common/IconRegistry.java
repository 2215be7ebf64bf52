package trader.common;

public class IconRegistry {
}
