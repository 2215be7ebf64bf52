package feature.selector;

public class TristateModel {
}
