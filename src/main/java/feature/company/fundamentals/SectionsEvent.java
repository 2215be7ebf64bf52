/*
 * Wraps a loaded set of active sections as an AsyncResult for delivery.
 */
package feature.company.fundamentals;

import jutils.async.AsyncResult;

class SectionsEvent implements AsyncResult {
    final ActiveSections sections;

    SectionsEvent(ActiveSections sections)
    {
    	this.sections = sections;
    }
}
