/*
 * Empty class; RequestTracker passes a null of this type to reach TimeoutTask's package-visible
 * constructor.
 */
package app.portfolio;

class TimeoutMarker {
}
