package jcolumn.graphic;

public class FaceItem {
	public FaceItem(String command, String label) {
	}
}
