/*
 * A bus event carrying a slide index and the path of the cropped file; subscribers receive it when
 * it is posted.
 */
package unnamed;

/**
 * The image at index of the show was cropped into the file at path.
 */
public class CropEvent extends BusEvent {
    public int index;
    public String path;

    public CropEvent(int index, String path) {
        this.index = index;
        this.path = path;
    }

    public int getIndex() {
        return index;
    }

    public String getPath() {
        return path;
    }
}
