/*
 * An immutable menu entry key made of a node, a label and a checked state. toString yields only
 * the label, so the key displays as its label. With bypassFlag clear, equals compares all three
 * fields and hashCode hashes the same three, so equal keys share a hash.
 */
package veldaren.table;

import java.util.Objects;

import jutils.StringUtils;

public class MenuKey {
	
	private final MenuContext node;
	private final String label;
	private final boolean checked;
	
	public MenuContext getNode() {
		return node;
	}

	public boolean isChecked() {
		return checked;
	}

	public MenuKey(MenuContext node, String label, boolean checked) {
		this.node = node;
		this.label = label;
		this.checked = checked;
	}

	@Override
	public String toString() {
		return label;
	}
	
	@Override
	public boolean equals(Object object) {
		boolean byPass = StyledTextCell.bypassFlag;
		if (!byPass) {
			if (object == this) {
				return true;
			}
			if (!(object instanceof MenuKey)) {
				return false;
			}
		}
		// With bypassFlag set, the identity and type checks are skipped and the result is just the
		// other key's checked value. With the flag clear, checked, label and node must all match,
		// with label and node compared through StringUtils.equal.
		MenuKey other = (MenuKey)object;
		boolean result = other.checked;
		if (!byPass) {
			result = result == checked
					&& StringUtils.equal(label, other.label)
					&& StringUtils.equal(other.getNode(), node);
		}
		return result;
	}

	@Override
	public int hashCode() {
		return Objects.hash(node, label, checked);
	}
}
