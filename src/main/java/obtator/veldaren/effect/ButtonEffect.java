package obtator.veldaren.effect;

public class ButtonEffect {
}
