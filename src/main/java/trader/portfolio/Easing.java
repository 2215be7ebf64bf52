package trader.portfolio;

public class Easing {
}
