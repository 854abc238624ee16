/*
 * Creates both menu pages once, at construction, and getItem hands back those same fragments. Both
 * pages share the callback passed in here.
 */
package unnamed;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The edit menu's pages: the text page and the music page.
 */
public class EditMenuPagerAdapter extends FragmentPagerAdapter {
    public BaseMenuFragment[] pages;

    public EditMenuPagerAdapter(FragmentManager fragmentManager, EditMenuCallback callback) {
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // Array order is tab order: position 0 is the text page and 1 is the music page.
        pages = new BaseMenuFragment[]{TextEditorFragment.newInstance(callback), MusicView.newInstance(callback)};
    }

    @Override
    public BaseMenuFragment getItem(int position) {
        return pages[position];
    }

    @Override
    public int getCount() {
        return pages.length;
    }
}
