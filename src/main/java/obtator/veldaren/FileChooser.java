package obtator.veldaren;

public class FileChooser {
}
