package belvalio;

public class ScannerContent {
}
