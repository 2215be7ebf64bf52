package jclient;

public class JtsThemes {
    /** The program's default theme. */
    public static final JtsThemes DEFAULT = new JtsThemes();
}
