package feature.rss;

public class ContractNewsBinding {
}
