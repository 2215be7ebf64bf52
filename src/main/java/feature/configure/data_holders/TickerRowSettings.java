package feature.configure.data_holders;

import java.awt.Color;

import jxmlable.DontObfuscate;

/**
 * How the ticker row shows: its header, its font, the symbols, its colour and its height in
 * lines, kept with the settings.
 */
public class TickerRowSettings implements DontObfuscate {
    private boolean showHeader = true;
    private String fontName = "Dialog";
    private int fontSize = 12;
    private boolean showSymbol = true;
    private Color color = Color.BLACK;
    private int lines = 1;

    public boolean isShowHeader() {
        return showHeader;
    }

    public void setShowHeader(boolean showHeader) {
        this.showHeader = showHeader;
    }

    public String getFontName() {
        return fontName;
    }

    public void setFontName(String fontName) {
        this.fontName = fontName;
    }

    public int getFontSize() {
        return fontSize;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    public boolean isShowSymbol() {
        return showSymbol;
    }

    public void setShowSymbol(boolean showSymbol) {
        this.showSymbol = showSymbol;
    }

    public Color getColor() {
        return color;
    }

    public void setColor(Color color) {
        this.color = color;
    }

    public int getLines() {
        return lines;
    }

    public void setLines(int lines) {
        this.lines = lines;
    }

    /**
     * The ticker row settings of the running session.
     */
    public static TickerRowSettings current() {
        return jclient.AppContext.getInstance().getSettings().getTickerRowSettings();
    }
}
