package feature.configure.data_holders.layout;

public class ColorChooser {
}
