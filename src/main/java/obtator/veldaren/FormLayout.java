package obtator.veldaren;

public class FormLayout {
}
