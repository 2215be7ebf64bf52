package jfix;

public class CsvTokenizer {
}
