package jclient;

/** The session's default values: the symbol a row without a contract shows. */
public class Defaults {
    private String defaultSymbol;

    public String getDefaultSymbol() {
        return defaultSymbol;
    }
}
