package cybezo;

public class HmdsController {
    public static int mode;
}
