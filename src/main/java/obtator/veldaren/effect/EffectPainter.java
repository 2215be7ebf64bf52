package obtator.veldaren.effect;

public class EffectPainter {
}
