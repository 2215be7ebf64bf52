package solleza.update;

/**
 * The 5-second bar routers of a history connection, as the history router hands them out.
 */
public class FiveSecRouters {
}
