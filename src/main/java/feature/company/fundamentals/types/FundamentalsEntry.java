package feature.company.fundamentals.types;

import scanner.similarproducts.SimilarProductsScan;

/** An entry of the fundamentals window's pages: its kind, and the scan a scanner entry runs. */
public class FundamentalsEntry {
    private EntryKind kind;
    private SimilarProductsScan scanDefinition;

    public EntryKind getKind() {
        return kind;
    }

    /** The similar-products scan of a SCANNER entry; null for other entries. */
    public SimilarProductsScan getScanDefinition() {
        return scanDefinition;
    }

    public FundamentalsEntry(EntryKind kind, SimilarProductsScan scanDefinition) {
        this.kind = kind;
        this.scanDefinition = scanDefinition;
    }
}
