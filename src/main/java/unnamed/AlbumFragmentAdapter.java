/*
 * Backs the album ViewPager with a list of albums. For each page it creates a PhotoListFragment
 * from the page's position and album id, and setAlbums swaps the list and tells the pager to
 * rebuild its pages.
 */
package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.app.photovideomakerex.MultiImagePick.PoJo.Album;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages of the picker: one PhotoListFragment per album.
 */
public class AlbumFragmentAdapter extends FragmentPagerAdapter {

    public List<Album> albums = new ArrayList<>();

    public AlbumFragmentAdapter(FragmentManager fragmentManager) {
        // Only the visible page is moved to the resumed state; the other pages stay started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    public void setAlbums(List<Album> albums) {
        this.albums = albums;
        notifyDataSetChanged();
    }

    /**
     * Null for a position outside the albums.
     */
    public Album getAlbum(int position) {
        if (position < 0 || position >= albums.size()) {
            return null;
        }
        return albums.get(position);
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when it holds no fragment for the position yet, so
        // the position must lie within albums.
        return PhotoListFragment.newInstance(position, albums.get(position).getId());
    }

    @Override
    public int getCount() {
        return albums.size();
    }
}
