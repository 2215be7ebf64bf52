package obtator.veldaren;

public class WindowTitle {
}
