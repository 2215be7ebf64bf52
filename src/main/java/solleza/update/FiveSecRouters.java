package solleza.update;

public class FiveSecRouters {
}
