/*
 * Lets TextViewManager inflate rows with the page's Context and add or remove them without knowing
 * the page's layout.
 */
package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The text page, as its TextViewManager sees it: where the rows of the texts go.
 */
public interface TextViewHost {
    Context getContext();

    void addTextView(View view);

    void removeTextView(View view);
}
