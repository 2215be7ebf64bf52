package portfolio;

public class MenuController {
    public static boolean flag;
}
