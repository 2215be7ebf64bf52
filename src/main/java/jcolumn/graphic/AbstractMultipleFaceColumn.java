/*
 * Base for columns that switch between several faces, where the current face supplies the cell
 * value, numeric ratio, renderer, painting, header and tooltip. Subclasses list their faces and
 * name a default one. The chosen face's key is the persisted state, while the face object is
 * transient and is looked up again by key in init. buildCustomPanel adds one radio button per
 * face, and each button reports to a ColumnActionListener for this column. When the static
 * FromToGraphicsRenderer.flag is set, it bypasses the key lookup, the color lock and the button
 * loop.
 */
package jcolumn.graphic;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionListener;

import javax.swing.ButtonGroup;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.SwingConstants;
import javax.swing.table.TableCellRenderer;

import jclient.AppContext;
import jclient.RowContext;

import jcolumn.ColorLockableColumn;
import jcolumn.MenuEntry;
import jcolumn.Layout;
import jcolumn.TickerColumn;

import jtable.basic.ColumnTableModel;

import jutils.StringUtils;

public abstract class AbstractMultipleFaceColumn extends TickerColumn implements ColorLockableColumn {
	public boolean isActive2() {
		return m_prohibitDynamicColors;
	}

	public void setActive(boolean prohibitDynamicColors) {
		m_prohibitDynamicColors = prohibitDynamicColors;
	}

	/**
	 * When true and FromToGraphicsRenderer.flag is false, renderCell applies the default colors
	 * instead of letting the face paint.
	 */
	private boolean m_prohibitDynamicColors = false;
	// Transient
	private transient ColumnFace face;

	// Properties
	private String m_faceId;

	public ColumnFace getFace() {
		return face;
	}

	/**
	 * Keeps the face and its persisted key in step; face must not be null, since its key is read
	 * here.
	 */
	public void setFace(ColumnFace face) {
		this.face = face;
		m_faceId = face.getKey();
	}

	public abstract ColumnFace[] getFaces();

	public abstract ColumnFace getDefaultFace();

	/**
	 * getDefaultFace runs during construction, before subclass field initializers, so
	 * implementations must not depend on subclass instance fields.
	 */
	public AbstractMultipleFaceColumn(int id, int nameId, MenuEntry type) {
		super(id, nameId, type);
		setFace(getDefaultFace());
	}

	/**
	 * Restores the face from m_faceId; an unknown id is logged and replaced by the default face.
	 * With the flag set, the default face is always used.
	 */
	@Override
	public void init(AppContext appContext, Layout settings, int id) {
		super.init(appContext, settings, getId());
		face = findFaceById(m_faceId);
		if (!FromToGraphicsRenderer.flag) {
			if (face != null) {
				return;
			}
			StringUtils.logWarning("Face id=" + m_faceId + " is not found! For column " + getId());
		}
		setFace(getDefaultFace());
	}

	@Override
	public void renderCell(RowContext row, boolean isSelected, Component cell) {
		if (!FromToGraphicsRenderer.flag) {
			if (m_prohibitDynamicColors) {
				applyDefaultColors(cell);
				return;
			}
		}
		face.paintCell(m_layout, row, isSelected, cell);
	}

	@Override
	public TableCellRenderer getRenderer(ColumnTableModel table) {
		return face.getCellRenderer(table);
	}

	@Override
	public void onRenderCell(ColumnTableModel table, Object value, Component component, boolean isSelected, boolean hasFocus) {
		super.onRenderCell(table, value, component, isSelected, hasFocus);
		RowContext ctx = (RowContext) value;
		face.renderCell(table, ctx, component, isSelected, hasFocus);
	}

	@Override
	public Object getValue(RowContext tr) {
		return face.getValue(tr);
	}

	public double getNumericValue(RowContext row) {
		return face.getRatio(row);
	}

	@Override
	public String getHeaderText() {
		return face.getName();
	}

	@Override
	public String getTooltip(ColumnTableModel table) {
		return face.getTip();
	}

	/**
	 * Matches by key with equals and returns null when no face matches. With the flag set, it
	 * returns the first face whatever its key, or null when the list is empty.
	 */
	private ColumnFace findFaceById(String faceId) {
		boolean flag = FromToGraphicsRenderer.flag;
		ColumnFace[] faces = getFaces();
		for (int i = 0; i < faces.length; i++) {
			ColumnFace f = faces[i];
			if (flag)
				return f;
			if (f.getKey().equals(faceId)) {
				return faces[i];
			}
			if (flag)
				break;
		}
		return null;
	}

	/**
	 * Compares faces by identity, not by key.
	 */
	public boolean containsFace(ColumnFace faceCandidate) {
		ColumnFace[] faces = getFaces();
		for (int i = 0; i < faces.length; i++) {
			if (faces[i] == faceCandidate)
				return true;
			if (FromToGraphicsRenderer.flag)
				break;
		}
		return false;
	}

	/**
	 * The selector keeps its place but hands its border to the wrapping panel, so the border
	 * surrounds the selector and the face buttons together. All buttons share one ButtonGroup so
	 * only one face can be chosen, and the current face's button is preselected by identity.
	 */
	@Override
	public JPanel buildCustomPanel(JPanel selector) {
		boolean flag = FromToGraphicsRenderer.flag;
		JPanel composite = new JPanel(new BorderLayout());
		composite.add(selector, BorderLayout.CENTER);
		composite.setBorder(selector.getBorder());
		selector.setBorder(null);
		JPanel faceSelectionPane = new JPanel(new FlowLayout(FlowLayout.LEFT));
		ActionListener facesActionListener = new ColumnActionListener(this);
		ButtonGroup faceGroup = new ButtonGroup();
		ColumnFace[] faceList = getFaces();
		JRadioButton[] faceSelectionButtons = new JRadioButton[faceList.length];
		for (int i = 0; i < faceList.length; i++) {
			faceSelectionButtons[i] = createFaceButton(faceList[i], facesActionListener);
			faceGroup.add(faceSelectionButtons[i]);
			faceSelectionPane.add(faceSelectionButtons[i]);
			// With the flag set, the panel is returned after the first button, without the face
			// row attached.
			if (flag)
				return composite;
			if (!flag) {
				if (face == faceList[i]) {
					faceSelectionButtons[i].setSelected(true);
				}
			}
			if (flag) {
				obtator.jutils.AppFlags.reversedToggle = !obtator.jutils.AppFlags.reversedToggle;
				break;
			}
		}
		composite.add(faceSelectionPane, BorderLayout.SOUTH);
		return composite;
	}

	/**
	 * The action command carries the face key, which the listener can read to identify the chosen
	 * face.
	 */
	private JRadioButton createFaceButton(ColumnFace faceCandidate, ActionListener facesActionListener) {
		JRadioButton faceSelectionButton;
		faceSelectionButton = new JRadioButton(faceCandidate.getName());
		faceSelectionButton.setHorizontalAlignment(SwingConstants.LEFT);
		String face = faceCandidate.getKey();
		faceSelectionButton.setActionCommand(face);
		faceSelectionButton.addActionListener(facesActionListener);
		return faceSelectionButton;
	}

}
