/*
 * Callback that receives new up and down colors, one method each.
 */
package chart.settings;

import java.awt.Color;

public interface ColorListener {
    void setUpColor(Color newColor);

    void setDownColor(Color newColor);
}
