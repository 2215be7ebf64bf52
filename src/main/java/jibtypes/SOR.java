package jibtypes;

public class SOR {
}
