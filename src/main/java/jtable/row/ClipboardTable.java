/*
 * Reads the system clipboard's plain text as a table of rows and tab-separated cells.
 * readClipboardTable picks a text/plain String flavor and hands its text to parseTable. It returns
 * null when the clipboard is unsupported, has no contents or no such flavor, or the read fails.
 * join glues strings with a delimiter.
 */
package jtable.row;

import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

import jutils.StringUtils;

public class ClipboardTable {

	private static final String TEXT_PLAIN = "text/plain";
	private static final String[] EMPTY_ROW = new String[0];
	
	public static String[][] readClipboardTable() {
		if (!StringUtils.isClipboardSupported()) {
			return null;
		}
		try {
			Transferable t = Toolkit.getDefaultToolkit().getSystemClipboard().getContents(null);
			if (t == null) {
				return null;
			}
			DataFlavor flavors[] = t.getTransferDataFlavors();
			for (int i = 0; i < flavors.length; i++) {		
				String mime = flavors[i].getMimeType();
				if (mime == null) {
					continue;
				}
				// The first flavor whose MIME type starts with text/plain and whose representation
				// is String is used; the method returns on it, so later flavors are never read.
				if ( mime.startsWith( TEXT_PLAIN) && flavors[i].getRepresentationClass() == String.class) {
					Object data = t.getTransferData(flavors[i]);
					if (data instanceof String){
						String text = (String)data;
						return parseTable( text);
					}
				}
			}
			return null;
		}
		catch ( Exception e) {
			StringUtils.logError( e); // UnsupportedFlavorException, IOException			
			return null;
		}
	}

	private static String[][] parseTable(String text) {
		if (StringUtils.isEmpty(text)) {
			return null;
		}
		// Every \r and every \n is a delimiter and runs of them collapse, so a CRLF ends one row
		// and blank lines produce no row: "a\r\n\r\nb" gives two rows.
		StringTokenizer rows = new StringTokenizer( text, "\r\n");
		String[][] table = new String[rows.countTokens()][];
		for ( int i=0; i < table.length; i++) {
			String row = rows.nextToken();
			// Tabs come back as tokens so that consecutive tabs can be turned into empty cells.
			StringTokenizer cols = new StringTokenizer( row, "\t", true);
			List< String> columns = new ArrayList< String>(5);
			// Starting true makes a leading tab add an empty cell, while a trailing tab adds none.
			// Tracing "\ta\t\tb\t" gives "", "a", "", "b".
			boolean lastTab = true;
			while (cols.hasMoreTokens()) {
				String token = cols.nextToken();
				boolean tab = ("\t".equals(token));
				if (tab) {
					if (lastTab) {
						columns.add("");
					}	
					lastTab = true;
				} else {
					lastTab = false;
					columns.add(token);
				}
			}
			boolean emptyRow = allEmpty( columns); 		
			if (emptyRow) {
				// Rows whose cells are all blank share the zero-length EMPTY_ROW array.
				table[i] = EMPTY_ROW;
			} else {
				table[i] = columns.toArray( new String[ columns.size()]);
			}
		}
		return table;
	}

	/**
	 * Returns true for an empty list and stops at the first non-blank entry.
	 */
	private static boolean allEmpty(List<String> line) {
		boolean allEmpty = true;
		for ( String str : line) {
			boolean empty = !StringUtils.isNotBlank( str);
			allEmpty = allEmpty && empty;
			if ( !allEmpty) {
				break;
			}
		}
		return allEmpty;
	}

	/**
	 * Returns "" for a null or empty array; null elements are appended as the text "null".
	 */
	public static String join( String[] list, String delimiter)	{
		if ((list == null) || (list.length == 0)){
			return "";
		}
		
		StringBuffer b = new StringBuffer();
		for( int i = 0; i < list.length; ++i) {
			if(i > 0){
				b.append( delimiter);
			}
			b.append(list[i]);
		}
		return b.toString();
	}
	
}
