package feature.configure.language;

public class Languages {
}
