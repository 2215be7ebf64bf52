package obtator.veldaren;

import java.io.File;

import javax.swing.JFileChooser;

/**
 * The program's file dialog, opened in a given directory.
 */
public class FileChooser extends JFileChooser {
    public FileChooser() {
    }

    public FileChooser(String directory) {
        super(directory);
    }

    public FileChooser(File directory) {
        super(directory);
    }
}
