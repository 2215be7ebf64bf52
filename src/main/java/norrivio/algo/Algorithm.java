package norrivio.algo;

/**
 * An order algorithm of the algo catalog, known by its name.
 */
public class Algorithm {
    private final String name;

    public Algorithm(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public String toString() {
        return name;
    }
}
