/*
 * Empty marker interface: it declares no methods, so implementing it adds only a type tag.
 */
package com.ib.chart.charting.annotations;

public interface AnnotationMarker {

}
