package feature.messages;

public class ButtonLayoutHelper {
}
