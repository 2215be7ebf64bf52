package trader.common;

public class TitledBorders {
}
