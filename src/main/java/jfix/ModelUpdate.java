package jfix;

/** An update of one account model. */
public class ModelUpdate {
    private final String modelName;

    public ModelUpdate(String modelName) {
        this.modelName = modelName;
    }

    public String getModelName() {
        return modelName;
    }
}
