package obtator.veldaren;

/**
 * File dialog of the chart windows.
 */
public class TwsFileChooser extends FileChooser {
    public TwsFileChooser() {
    }

    public TwsFileChooser(String directory) {
        super(directory);
    }
}
