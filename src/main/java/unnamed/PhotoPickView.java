/*
 * Callbacks for the picker screen: showAlbums passes the albums for the tabs, and hideAlbums takes
 * the tabs away.
 */
package unnamed;

import com.app.photovideomakerex.MultiImagePick.PoJo.Album;

import java.util.List;

/**
 * The picker screen as AlbumPagerAdapter drives it: album tabs shown, or hidden when there are
 * none or they could not be read.
 */
public interface PhotoPickView {
    void showAlbums(List<Album> albums);

    void hideAlbums();
}
