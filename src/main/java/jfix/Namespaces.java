package jfix;

public class Namespaces {
    /** The language namespace of this client; columns of a later namespace are not shown. */
    public static final String CURRENT = "1";
}
