package feature.search.recorder;

public class ArParent {
}
