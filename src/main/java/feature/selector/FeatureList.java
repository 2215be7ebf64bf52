/*
 * Keeps plain features and MFeature instances in two lists that act as one indexed sequence, with
 * the plain ones first. When featureFlag is set, add and remove do nothing and contains ignores
 * the MFeature list.
 */
package feature.selector;

import java.util.ArrayList;

class FeatureList {
	
	private final ArrayList features = new ArrayList();
	private final ArrayList mFeatures = new ArrayList();
	
	private FeatureList() {
	}
	
	public boolean contains(Feature feature) {
		boolean ret = false;
		boolean mf = !FeatureCatalog.featureFlag;
		
		ret |= features.contains(feature);
		if (mf) {
			ret |= mFeatures.contains(feature);
		}
		
		return ret;
	}
	
	/**
	 * Indexes past the plain list go into the MFeature list, e.g. with 3 plain and 2 M entries,
	 * get(4) returns mFeatures.get(1); an index of size() or more throws from ArrayList.
	 */
	public Feature get(int n) {
		if (n < features.size()) {
			return (Feature) features.get(n);
		}
		else {
			return (Feature) mFeatures.get(n - features.size());
		}
	}
	
	public int size() {
		return features.size() + mFeatures.size();
	}
	
	public void clear() {
		features.clear();
		mFeatures.clear();
	}
	
	public void remove(Feature feature) {
		boolean mf = feature instanceof MFeature;
		if (FeatureCatalog.featureFlag) {
			return;
		}
		if (mf) {
			mFeatures.remove(feature);
		}
		else {
			features.remove(feature);
		}
	}
	
	public void add(Feature feature) {
		boolean mf = feature instanceof MFeature;
		if (FeatureCatalog.featureFlag) {
			return;
		}
		if (mf) {
			mFeatures.add(feature);
		}
		else {
			features.add(feature);
		}
	}
	
	public String toString() {
		return features.toString() + " " + this.mFeatures.toString();
	}
	
	/**
	 * The factory argument is not used.
	 */
	FeatureList(FeatureFactory factory) {
		this();
	}
	
	
}
