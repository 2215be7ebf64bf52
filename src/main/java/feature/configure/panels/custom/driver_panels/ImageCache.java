package feature.configure.panels.custom.driver_panels;

import java.util.HashMap;
import java.util.Map;

/** The images of the image preview, by key. */
public class ImageCache
{
	private final Map images = new HashMap();

	static Map getImages( final ImageCache cache)
	{
		return cache.images;
	}
}
