package jsecdef.batch;

/** Told what a batch request brought; an implementer overrides the kind of answer it takes. */
public interface BatchListener {
    /** The definitions of the batch's contract id and exchange pairs that came. */
    default void onBatch(jsecdef.SecurityDefinitionList definitions) {
    }
}
