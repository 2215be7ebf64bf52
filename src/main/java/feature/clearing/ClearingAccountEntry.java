package feature.clearing;

public class ClearingAccountEntry extends AccountEntry {
}
