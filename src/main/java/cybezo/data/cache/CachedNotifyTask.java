/*
 * A class in the cache package that declares no fields or methods.
 */
package cybezo.data.cache;

public class CachedNotifyTask {
}
