/*
 * Gives every screen a one-call helper that swaps the fragment in a container through the support
 * fragment manager.
 */
package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the app's AppCompat screens.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * Puts the fragment into the container with the given id, in place of whatever it holds,
     * under the given tag.
     */
    public void replaceFragment(int containerId, Fragment fragment, String tag) {
        // commit schedules the transaction to run later, and it throws if called after the
        // activity's state has been saved.
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).commit();
    }
}
