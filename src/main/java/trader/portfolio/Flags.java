package trader.portfolio;

public class Flags {
}
