/*
 * When a child of its MFeature changes, reports the MFeature's selection offset to the owner's
 * model and stores the selection.
 */
package feature.selector;

class FeatureSelectionHandler implements FeatureListener {
	
	final MFeature feature;
	
	private FeatureSelectionHandler(MFeature feature) {
		this.feature = feature;
	}
	
	public void featureChanged(FeatureChangeEvent event) {
		if (MFeature.childrenOf(feature).get(event.getFeature().getId()) == null)
			return;
		
		boolean b = feature.isSelected();
		int offset = Feature.indexOf(MFeature.selectionOf(feature), b);
		// Nothing is reported or stored when featureFlag is set or when indexOf returns -1.
		if (!FeatureCatalog.featureFlag && offset != -1) {
			MFeature.ownerOf(feature).getModel().selectionChanged(feature, offset);
			MFeature.storeSelection(feature, b);
		}
	}
	
	FeatureSelectionHandler(MFeature feature,
			EmptyTag emptytag) {
		this(feature);
	}
	
}
