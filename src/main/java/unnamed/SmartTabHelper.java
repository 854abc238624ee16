/*
 * Builds the icon tabs for the edit menu's pager: createTabView inflates one tab layout for a
 * position and shows the icon that the adapter's item at that position reports.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.app.birthday.videomaker.R;

/**
 * Makes the edit menu's tab views: each shows its page's icon.
 */
public class SmartTabHelper {
    public EditMenuView menuView;

    public SmartTabHelper(EditMenuView menuView) {
        this.menuView = menuView;
    }

    public View createTabView(EditMenuPagerAdapter adapter, ViewGroup container, int position) {
        // Inflated with attachToRoot false, so the caller decides where the view goes; the
        // layout's root must be an ImageView or the cast fails.
        ImageView tab = (ImageView) LayoutInflater.from(menuView.getActivity())
                .inflate(R.layout.edit_menu_tab, container, false);
        tab.setImageResource(adapter.getItem(position).getIconResId());
        return tab;
    }
}
