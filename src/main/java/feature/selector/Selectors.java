package feature.selector;

public class Selectors {
}
