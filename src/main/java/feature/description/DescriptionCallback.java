package feature.description;

import java.awt.Graphics;

/**
 * Supplies a description pane with the HTML of its keywords and paints the keywords drawn in place.
 */
public interface DescriptionCallback {
    String getHtml(String keyword);

    void paint(String keyword, Graphics page, int top, int left, int width, int height);
}
