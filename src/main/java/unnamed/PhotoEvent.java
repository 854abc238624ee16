package unnamed;

/**
 * Base of the picker's selection events; receivers re-read SelectedPhotos.
 */
public class PhotoEvent extends BusEvent {
}
