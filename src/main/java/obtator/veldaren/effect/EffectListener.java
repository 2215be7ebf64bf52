package obtator.veldaren.effect;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Paints a component's content over an effect drawn on it.
 */
public interface EffectListener {
    void paintEffect(Graphics g, Component c);
}
