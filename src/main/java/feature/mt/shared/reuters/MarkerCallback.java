/*
 * Parses each string handed to accept into a Marker and appends it straight to the wrapped
 * ArMarker's own list, which is how ArMarker.createAndLoad fills itself through BinaryCodec.load.
 */
package feature.mt.shared.reuters;

import obtator.jutils.StringCallback;

class MarkerCallback implements StringCallback {
	
	final ArMarker marker;	
	
	MarkerCallback(ArMarker marker) {
		this.marker = marker; 
	}

	public void accept(String full) {
		Marker.parseInto(full, ArMarker.markersOf(marker));		
	}
}
