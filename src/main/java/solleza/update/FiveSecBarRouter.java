package solleza.update;

import java.util.Observable;

public class FiveSecBarRouter extends Observable {
}
