package obtator.veldaren;

public class TwsFileChooser {
}
