package portfolio;

public class PortfolioFlags {
    public static boolean ENABLED;
}
