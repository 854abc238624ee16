/*
 * Shows the edit menu as a tab strip linked to a view pager. Once the activity is created,
 * initViews sets up the tab layout, adapter and pager, then builds a SmartTabHelper and links the
 * tabs to the pager. Tab views come from the helper, and tab clicks are reported to a callback
 * held in a static field that newInstance sets.
 */
package unnamed;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.app.birthday.videomaker.R;
import com.app.photovideomakerex.PhotoVideoApplication;
import com.app.photovideomakerex.view.EditMenuViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

public class EditMenuFragment extends BaseFragment implements EditMenuView {
    /**
     * Static, so every instance shares it and each newInstance call replaces it; it is not kept in
     * the fragment's arguments.
     */
    public static EditMenuCallback callback;

    public EditMenuViewPager viewPager;
    public SmartTabLayout tabLayout;
    public SmartTabHelper tabHelper;
    public EditMenuPagerAdapter adapter;

    public static EditMenuFragment newInstance(EditMenuCallback callback) {
        EditMenuFragment fragment = new EditMenuFragment();
        EditMenuFragment.callback = callback;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_edit_menu, container, false);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initViews();
    }

    public SmartTabLayout.TabProvider tabViewCreator
            = new SmartTabLayout.TabProvider() {

        @Override
        public View createTabView
                (ViewGroup container, final int position, final PagerAdapter adapter) {
            // tabHelper is assigned only in setupTabHelper, so this provider must not run before
            // that; the adapter parameter is ignored in favour of the fragment's own adapter.
            return tabHelper.createTabView(EditMenuFragment.this.adapter, container, position);
        }
    };

    public final void initViews() {
        // The pager and adapter must exist before setupTabHelper links the tab layout to the
        // pager.
        setupTabsAndPager();
        setupTabHelper();
    }

    public final void setupTabsAndPager() {
        tabLayout = getView().findViewById(R.id.smart_tab_layout);
        tabLayout.setCustomTabView(tabViewCreator);
        adapter = new EditMenuPagerAdapter(getChildFragmentManager(), callback);
        viewPager = getView().findViewById(R.id.edit_menu_view_pager);
        // A limit equal to the page count keeps every page attached instead of rebuilding pages
        // when tabs switch.
        viewPager.setOffscreenPageLimit(adapter.getCount());
        viewPager.setAdapter(adapter);
        tabLayout.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
                Log.i(PhotoVideoApplication.appTag,"click on Tabbbbbbbbbbb");
                // The clicked position is not passed on; the callback learns only that some tab
                // was clicked.
                callback.onTabClicked();

            }
        });
    }

    public final void setupTabHelper() {
        tabHelper = new SmartTabHelper(this);
        tabLayout.setViewPager(viewPager);
    }
}
