package obtator.veldaren.effect;

import java.awt.Component;
import java.awt.Graphics;

/**
 * Base of the painters that draw a component's content over its effect.
 */
public abstract class EffectPainter implements EffectListener {
    public abstract void paintEffect(Graphics g, Component c);
}
