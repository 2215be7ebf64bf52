package jfix;

/** What a symbol lookup looks for, and the symbol type the request carries. */
public enum LookupType {
    NONE(0), STOCK(1), FUTURE(2), OPTION(3), INDEX(4), FX(5);

    private final int symbolType;

    LookupType(int symbolType) {
        this.symbolType = symbolType;
    }

    public int symbolType() {
        return symbolType;
    }
}
