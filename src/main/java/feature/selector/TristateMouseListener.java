package feature.selector;

public class TristateMouseListener {
}
