package belvalio;

/**
 * Provide interface for different portions of this application to be able to present some content
 * 
 */
public interface IContentProvider {

    /**
     * Returns the content this provider presents.
     */
    AbstractContent getContent();
}
