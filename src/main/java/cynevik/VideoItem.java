/*
 * Holds one tutorial page's video URI string and its model value.
 */
package cynevik;

public final class VideoItem {

    public String path;
    public int model;

    public VideoItem() {
    }

    public VideoItem(String path, int model) {
        this.path = path;
        this.model = model;
    }
}
