package obtator.veldaren;

public class VerticalLayout {
}
