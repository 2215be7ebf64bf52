package jclient;

import belvalio.RSSFreshnessColors;

/** The session's colours that its settings hold. */
public class Palette {
    private final AppContext context;

    Palette(AppContext context) {
        this.context = context;
    }

    /** The background colours of news rows by age. */
    public RSSFreshnessColors getDateColors() {
        return context.getSettings().getNewsSettings().getRssColors();
    }
}
