package feature.search.recorder;

public class Parent {
}
