/*
 * Button model that recolors its button while pressed: on press it saves the background and sets a
 * copy scaled by 0.9, and on release it restores the saved color.
 */
package jclient;

import java.awt.Color;

import javax.swing.DefaultButtonModel;
import javax.swing.JButton;

import obtator.jutils.ColorUtils;

class PressedHighlightModel extends DefaultButtonModel {

    public PressedHighlightModel(JButton source) {
        button = source;
    }

    private final JButton button;
    private Color originalBackground;
    private Color highlightBackground;

    @Override
    public void setPressed(boolean pressed) {
        // Only a real change of pressed state recolors, so repeated calls with the same value
        // leave the background alone.
        boolean statusChanged = pressed != isPressed();
        super.setPressed(pressed);
        if (statusChanged) {
            if (!pressed) {
                // Leave a background that was changed by someone else while pressed.
                if (highlightBackground != null) {
                    if (button.getBackground() !=
                            highlightBackground) {
                        return;
                    }
                }

                button.setBackground(originalBackground);
                return;
            }

            // Saved on every press, so a release always restores the color from just before the
            // latest press.
            originalBackground = button.getBackground();
            highlightBackground = ColorUtils.scale(originalBackground,
                    0.9F);
            button.setBackground(highlightBackground);
        }
    }
}
