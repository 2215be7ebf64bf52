package belvalio.chart;

import java.awt.geom.Rectangle2D;
import java.util.ArrayList;
import java.util.Iterator;

import jxmlable.DontObfuscate;
import jxmlable.ListOfXmlables;

/**
 * The axis markers of one chart, or of one symbol in the shared store.
 */
public class TwsListOfMarkers extends ArrayList implements ListOfXmlables, DontObfuscate {

    /** Marker groups that can be cleared together: horizontal, vertical, and alert markers. */
    public static final int FIRST_GROUP = 1;
    public static final int SECOND_GROUP = 2;
    public static final int THIRD_GROUP = 3;

    private MarkerStyle m_style = MarkerStyle.LINE;

    public MarkerStyle getStyle() {
        return m_style;
    }

    public Class getItemClass() {
        return TwsAxisMarker.class;
    }

    /**
     * @return a new list holding the same markers: the chart's undo steps and its selected marker
     *         keep finding them in the list a save puts in the shared store
     */
    public TwsListOfMarkers copy() {
        TwsListOfMarkers result = new TwsListOfMarkers();
        result.m_style = m_style;
        result.addAll(this);
        return result;
    }

    /**
     * Removes the markers drawn along the price axis (horizontal lines).
     */
    public void clearRangeMarkers() {
        for (Iterator it = iterator(); it.hasNext();) {
            if (((TwsAxisMarker) it.next()).isHorizontal()) {
                it.remove();
            }
        }
    }

    /**
     * Removes the markers drawn along the time axis (vertical lines).
     */
    public void clearDomainMarkers() {
        for (Iterator it = iterator(); it.hasNext();) {
            if (((TwsAxisMarker) it.next()).isVertical()) {
                it.remove();
            }
        }
    }

    /**
     * @return the markers of the given group: FIRST_GROUP horizontal, SECOND_GROUP vertical,
     *         THIRD_GROUP those carrying an alert
     */
    public TwsListOfMarkers filter(int group) {
        TwsListOfMarkers result = new TwsListOfMarkers();
        for (Iterator it = iterator(); it.hasNext();) {
            TwsAxisMarker marker = (TwsAxisMarker) it.next();
            boolean match;
            if (group == FIRST_GROUP) {
                match = marker.isHorizontal() && !marker.hasAlert();
            } else if (group == SECOND_GROUP) {
                match = marker.isVertical() && !marker.hasAlert();
            } else {
                match = group == THIRD_GROUP && marker.hasAlert();
            }
            if (match) {
                result.add(marker);
            }
        }
        return result;
    }

    /**
     * Removes each marker of the given list (by identity).
     */
    public void removeMarkers(TwsListOfMarkers markers) {
        for (Iterator it = iterator(); it.hasNext();) {
            Object marker = it.next();
            for (Iterator it2 = markers.iterator(); it2.hasNext();) {
                if (it2.next() == marker) {
                    it.remove();
                    break;
                }
            }
        }
    }

    /**
     * @return the markers whose position lies in the given data area
     */
    public TwsListOfMarkers findIn(Rectangle2D area) {
        TwsListOfMarkers result = new TwsListOfMarkers();
        for (Iterator it = iterator(); it.hasNext();) {
            TwsAxisMarker marker = (TwsAxisMarker) it.next();
            if (marker.intersects(area)) {
                result.add(marker);
            }
        }
        return result;
    }
}
