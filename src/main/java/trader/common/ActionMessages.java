package trader.common;

public class ActionMessages {
}
