/*
 * Describes what a scan applies to: a group of scan parameter types and a group of similar-product
 * flags. It also holds a flag that allows automatic column generation and starts as true. Both
 * groups are created with the object and are not reassigned here, so the getters and the contains
 * checks never see null.
 */
package feature.configure.plugins.custom.panel;

import jxmlable.DontObfuscate;

public class ApplicableDescription implements DontObfuscate {

	private boolean m_allowAutoColumnsGeneration = true;
	
	private ScanTypeGroup m_parameterGroup = new ScanTypeGroup();
	private SimilarProductsScanGroup m_similarProductsGroup = new SimilarProductsScanGroup();

	
	public ScanTypeGroup getParameterGroup() {
		return m_parameterGroup;
	}

	public SimilarProductsScanGroup getSimilarProductsGroup() {
		return m_similarProductsGroup;
	}
	
	public boolean isAllowAutoColumnsGeneration() {
		return m_allowAutoColumnsGeneration;
	}

	public void setAllowAutoColumnsGeneration(boolean allowAutoColumnsGeneration) {
		m_allowAutoColumnsGeneration = allowAutoColumnsGeneration;
	}

	public boolean containsParameter(String scanParamType) {
		return getParameterGroup().contains( scanParamType);
	}


	public boolean containsSimilarProduct(Integer similarProductFlag) {
		return getSimilarProductsGroup().contains( similarProductFlag);
	}

	/**
	 * An empty description needs both groups to be empty; a single non-empty group makes it
	 * non-empty.
	 */
	public boolean isEmpty() {
		return (m_parameterGroup.isEmpty() && m_similarProductsGroup.isEmpty() );
	}
}
