package lannovio;

public class TitlePane {
    public static boolean compat;
}
