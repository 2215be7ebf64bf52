/*
 * A web link as a URL with its title; SnapshotData.WebInfo uses it for the home page.
 */
package feature.company.fundamentals.data.snapshot;

public class Link {
	private final String url;
	private final String title;

	public Link(String url, String title) {
		this.url = url;
		this.title = title;
	}

	public String getUrl() {
		return url;
	}

	public String getTitle() {
		return title;
	}
}
