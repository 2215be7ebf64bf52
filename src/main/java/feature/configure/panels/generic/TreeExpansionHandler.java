package feature.configure.panels.generic;

public class TreeExpansionHandler {
}
