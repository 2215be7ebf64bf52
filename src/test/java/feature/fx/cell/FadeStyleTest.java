package feature.fx.cell;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.awt.Color;

import org.junit.jupiter.api.Test;

class FadeStyleTest {

    @Test
    void colourFadesByItsRateAndStopsAtZero() {
        ColorFadeStyle style = new ColorFadeStyle(10);
        assertEquals(25, style.getRate());
        assertEquals(100, style.fadeAt(200, 4));
        assertEquals(0, style.fadeAt(50, 4));
        Color faded = style.fadeColor(new Color(200, 100, 50, 77), 2);
        assertEquals(new Color(150, 50, 0, 77), faded);
        // a duration of zero fades at once
        assertEquals(255, new ColorFadeStyle(0).getRate());
    }

    @Test
    void alphaGradientRaisesAlphaFromTheMatchColour() {
        Color match = Color.red;
        Color fill = new Color(10, 20, 30);
        AlphaGradientStyle style = new AlphaGradientStyle(51, match, fill);
        // a colour equal to the match colour starts from alpha 0
        assertEquals(new Color(10, 20, 30, 0), style.fadeColor(match, 3));
        // otherwise alpha grows by 255/51 = 5 per pass, capped at 255
        assertEquals(new Color(10, 20, 30, 115), style.fadeColor(new Color(1, 1, 1, 100), 3));
        assertEquals(new Color(10, 20, 30, 255), style.fadeColor(new Color(1, 1, 1, 250), 3));
    }
}
