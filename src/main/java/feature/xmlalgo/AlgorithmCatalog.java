package feature.xmlalgo;

public class AlgorithmCatalog {
}
