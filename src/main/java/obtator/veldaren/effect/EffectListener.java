package obtator.veldaren.effect;

public interface EffectListener {
}
