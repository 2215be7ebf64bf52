/*
 * Declares the display settings a column table reads and writes: numbered speed colors and flags,
 * speed settings and speed panel attributes, named table and trading colors, and layout toggles.
 * Implementations supply the values. Callers reach them through getters and setters, though
 * several values can only be read through this type.
 */
package jtable.layout;

import feature.roe.SpeedPanelAttributeCollection;
import feature.roe.SpeedSettings;

import java.awt.Color;

public interface ColumnAttributes {
    /**
     * Speed colors run from 1 to 23, and each has a setter further down with the same number.
     */
    Color getSpeedColor1();

    Color getSpeedColor2();

    Color getSpeedColor3();

    Color getSpeedColor4();

    Color getSpeedColor5();

    Color getSpeedColor6();

    Color getSpeedColor7();

    Color getSpeedColor8();

    Color getSpeedColor9();

    Color getSpeedColor10();

    Color getSpeedColor11();

    Color getSpeedColor12();

    Color getSpeedColor13();

    Color getSpeedColor14();

    Color getSpeedColor15();

    Color getSpeedColor16();

    Color getSpeedColor17();

    Color getSpeedColor18();

    Color getSpeedColor19();

    Color getSpeedColor20();

    Color getSpeedColor21();

    Color getSpeedColor22();

    Color getSpeedColor23();

    /**
     * The only integer in the speed group, and it has no setter in this interface.
     */
    int getSpeedLineWidth();

    /**
     * Speed flags are numbered 1 to 8, but only flags 1 to 5 have setters, so flags 6 to 8 can
     * only be read through this type.
     */
    boolean isSpeedFlag1();

    boolean isSpeedFlag2();

    boolean isSpeedFlag3();

    /**
     * Declared apart from speedSettings(), and nothing in this interface requires both to return
     * the same object; the same holds for getSpeedAttributes() and speedPanelAttributes().
     */
    SpeedSettings getSpeedSettings();

    boolean isSpeedFlag4();

    boolean isSpeedFlag5();

    boolean isSpeedFlag6();

    boolean isSpeedFlag7();

    boolean isSpeedFlag8();

    void setSpeedColor1(Color color);

    void setSpeedColor2(Color color);

    void setSpeedColor3(Color color);

    void setSpeedColor4(Color color);

    void setSpeedColor5(Color color);

    void setSpeedColor6(Color color);

    void setSpeedColor7(Color color);

    void setSpeedColor8(Color color);

    void setSpeedColor9(Color color);

    void setSpeedColor10(Color color);

    void setSpeedColor11(Color color);

    void setSpeedColor12(Color color);

    void setSpeedColor13(Color color);

    void setSpeedColor14(Color color);

    void setSpeedColor15(Color color);

    void setSpeedColor16(Color color);

    void setSpeedColor17(Color color);

    void setSpeedColor18(Color color);

    void setSpeedColor19(Color color);

    void setSpeedColor20(Color color);

    void setSpeedColor21(Color color);

    void setSpeedColor22(Color color);

    void setSpeedColor23(Color color);

    void setSpeedFlag1(boolean value);

    void setSpeedFlag2(boolean value);

    void setSpeedFlag3(boolean value);

    void setSpeedFlag4(boolean value);

    void setSpeedFlag5(boolean value);

    SpeedPanelAttributeCollection getSpeedAttributes();

    /**
     * Named colors for cells, selection, header, rows, prices and order states; each of these 23
     * has a setter with the matching name below.
     */
    Color backgroundColor();

    Color foregroundColor();

    Color selectedBackgroundColor();

    Color selectedForegroundColor();

    Color headerBackgroundColor();

    Color headerForegroundColor();

    Color evenRowColor();

    Color oddRowColor();

    Color bidColor();

    Color askColor();

    Color lastColor();

    Color upColor();

    Color downColor();

    Color unchangedColor();

    Color flashColor();

    Color gridColor();

    Color buyColor();

    Color sellColor();

    Color filledColor();

    Color cancelledColor();

    Color pendingColor();

    Color activeColor();

    Color inactiveColor();

    /**
     * Read-only here, like boldFont, flashOnChange and showTooltips; only grid, horizontal scroll,
     * header, speed panel and bands have setters.
     */
    int rowHeight();

    boolean showGrid();

    boolean horizontalScroll();

    boolean showHeader();

    SpeedSettings speedSettings();

    boolean showSpeedPanel();

    boolean showBands();

    boolean boldFont();

    boolean flashOnChange();

    boolean showTooltips();

    SpeedPanelAttributeCollection speedPanelAttributes();

    void setBackgroundColor(Color val);

    void setForegroundColor(Color val);

    void setSelectedBackgroundColor(Color val);

    void setSelectedForegroundColor(Color val);

    void setHeaderBackgroundColor(Color val);

    void setHeaderForegroundColor(Color val);

    void setEvenRowColor(Color val);

    void setOddRowColor(Color val);

    void setBidColor(Color val);

    void setAskColor(Color val);

    void setLastColor(Color val);

    void setUpColor(Color val);

    void setDownColor(Color val);

    void setUnchangedColor(Color val);

    void setFlashColor(Color val);

    void setGridColor(Color val);

    void setBuyColor(Color val);

    void setSellColor(Color val);

    void setFilledColor(Color val);

    void setCancelledColor(Color val);

    void setPendingColor(Color val);

    void setActiveColor(Color val);

    void setInactiveColor(Color val);

    void setShowGrid(boolean val);

    void setHorizontalScroll(boolean val);

    void setShowHeader(boolean val);

    void setShowSpeedPanel(boolean val);

    void setShowBands(boolean val);
}
