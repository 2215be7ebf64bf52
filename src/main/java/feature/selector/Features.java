package feature.selector;

public class Features {
}
