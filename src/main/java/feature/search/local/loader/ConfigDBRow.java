package feature.search.local.loader;

import feature.configure.ConfigNode;
import feature.search.local.RowType;
import feature.search.recorder.ArParent;
import feature.selector.FeatureRule;

/**
 * One row of the configuration search db: what it stands for, its texts, the tabs it sits in,
 * the configuration node it belongs to and the feature it needs. A row read back from the db
 * file keeps the node's and the feature's keys, not the objects.
 */
public class ConfigDBRow {
	private final RowType spaceType;
	private final String subSpaceId;
	private final String text;
	private final String label;
	private final ArParent parents;
	private final String nodeKey;
	private final String featureKey;

	public ConfigDBRow(RowType spaceType, String subSpaceId, String text, String label, ArParent parents, ConfigNode sectionNode, FeatureRule enrichment) {
		this(spaceType, subSpaceId, text, label, parents, sectionNode == null ? null : sectionNode.getKey(), enrichment == null ? null : enrichment.getKey());
	}

	/**
	 * A row read back from the db file.
	 */
	public static ConfigDBRow restore(RowType spaceType, String subSpaceId, String text, String label, ArParent parents, String nodeKey, String featureKey) {
		return new ConfigDBRow(spaceType, subSpaceId, text, label, parents, nodeKey, featureKey);
	}

	private ConfigDBRow(RowType spaceType, String subSpaceId, String text, String label, ArParent parents, String nodeKey, String featureKey) {
		this.spaceType = spaceType;
		this.subSpaceId = subSpaceId;
		this.text = text;
		this.label = label;
		this.parents = parents == null ? new ArParent() : parents;
		this.nodeKey = nodeKey;
		this.featureKey = featureKey;
	}

	/**
	 * The key of the feature the row needs; null when it needs none.
	 */
	public String getKey() {
		return featureKey;
	}

	public RowType getSpaceType() {
		return spaceType;
	}

	public String getSubSpaceId() {
		return subSpaceId;
	}

	public String getText() {
		return text;
	}

	public String getLabel() {
		return label;
	}

	public ArParent getParents() {
		return parents;
	}

	public String getNodeKey() {
		return nodeKey;
	}

	/**
	 * The row as the search hands it on: rows are not changed once made, so the row itself.
	 */
	public ConfigDBRow toResult() {
		return this;
	}
}
