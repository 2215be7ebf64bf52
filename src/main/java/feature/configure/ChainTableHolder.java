package feature.configure;

public class ChainTableHolder {
}
