package feature.xmlalgo;

public interface Callback {
}
