package obtator.veldaren;

public class StackLayout {
}
