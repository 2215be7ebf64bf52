package feature.pm;

public class PMQuoteData {
}
