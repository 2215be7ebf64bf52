package jfix;

/** A bulletin as the server sends it: its type, code and title. */
public class RawBulletin {
    private final char type;
    private final int code;
    private final String title;

    public RawBulletin(char type, int code, String title) {
        this.type = type;
        this.code = code;
        this.title = title;
    }

    public char getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }
}
