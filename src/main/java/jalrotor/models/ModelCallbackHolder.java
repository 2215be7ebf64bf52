/*
 * Pairs a LoadCallback with a silent flag; its static accessors let other classes in the package
 * read the private fields.
 */
package jalrotor.models;

class ModelCallbackHolder {
    private final LoadCallback callback;
    private final boolean silent;

    public ModelCallbackHolder(LoadCallback callback, boolean silent) {
        this.callback = callback;
        this.silent = silent;
    }

    static boolean isSilent(ModelCallbackHolder holder) {
        return holder.silent;
    }

    static LoadCallback getCallback(ModelCallbackHolder holder) {
        return holder.callback;
    }
}
