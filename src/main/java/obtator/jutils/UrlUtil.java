package obtator.jutils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;

public class UrlUtil
{
    /**
     * Prevent construction.
     */
    private UrlUtil()
    {
    }

    /**
     * Resolves a relative URL against a base URL.
     *
     * @param base The base URL to resolve <code>relative</code> against
     * @param relative The relative URL
     * @return The resolved URL
     * @throws java.net.MalformedURLException If the resulting URL is malformed
     */
    public static URL resolveUrl(URL base, String relative)
        throws MalformedURLException
    {
        if (relative == null || relative.length() == 0)
        {
            return base;
        }

        else if (relative.startsWith(base.getProtocol() + ":"))
        {
            // Specifies a base-less URL and it's to the same base protocol, so
            // reuse the relative URL as a new URL
            return new URL(relative);
        }

        else if (relative.startsWith("/"))
        {
            // Specifies an absolute path, so use the base with the supplied path
            return new URL(
                base.getProtocol(), base.getHost(), base.getPort(), relative);
        }

        else
        {
            // Relative to the current path, so append to the base path
            String path = base.getPath();
            if (path.length() == 0 || !path.endsWith("/"))
            {
                // Path is blank or doesn't end in a slash, so add a / so
                // we can just append the relative path.
                path = path + "/";
            }

            return new URL(base.getProtocol(), base.getHost(), base.getPort(), path + relative);
        }
    }

    /**
     * Gets resource information (last modification time, size) for a remote resource.
     * <p>
     * Uses HTTP HEAD for HTTP connections, and a full open connection for other
     * types. A result is always returned, but if required connection information
     * could not be queried from the server, then an instance of
     * {@link EmptyResourceInfo} is returned.
     *
     * @param url The URL to use
     * @return A non-null ResourceInfo instance
     */
    public static ResourceInfo getResourceInfo(URL url)
    {
        try
        {
            URLConnection conn = url.openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);

            // If the URL is for an HTTP/S resource, we can do a HEAD, but for
            // other URLs (such as ftp) we'll have to open the connection/stream
            // (but won't read it).
            if (conn instanceof HttpURLConnection)
            {
                ((HttpURLConnection)conn).setRequestMethod("HEAD");

            	if(AppFlags.f())
            	{
            		 AppLog.n("No internet connectivity, cannot check timestamp/size for " + url);
                     return new EmptyResourceInfo();
            	}
            }

            // Extract the information into a custom structure.
            return new ResourceInfoImpl(conn.getLastModified(), conn.getContentLength());
        }

        catch (IOException e)
        {
        	AppLog.m("getResourceInfo: exception whike checking " + url + " = " + e.getMessage());
            return new EmptyResourceInfo();
        }
    }
}
