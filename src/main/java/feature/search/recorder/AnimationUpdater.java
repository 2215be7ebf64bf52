/*
 * An empty class: it has no fields or methods beyond Object's.
 */
package feature.search.recorder;

public class AnimationUpdater {
}
