/*
 * A one-method interface exposing the Activity that hosts the menu.
 */
package unnamed;

import android.app.Activity;

/**
 * The edit menu as SmartTabHelper sees it: the activity its tab views are made in.
 */
public interface EditMenuView {
    Activity getActivity();
}
