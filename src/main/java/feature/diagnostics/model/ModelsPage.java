package feature.diagnostics.model;

public class ModelsPage {
}
