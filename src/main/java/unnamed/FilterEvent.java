/*
 * Carries one Filter on the bus; subscribers read it back through getFilter.
 */
package unnamed;

import com.app.photovideomakerex.Pojo.Filter;

/**
 * Picks the transition between images: the filter's class is the transition class and its type
 * the style of that class.
 */
public class FilterEvent extends BusEvent {
    public Filter filter;

    public FilterEvent(Filter filter) {
        this.filter = filter;
    }

    public Filter getFilter() {
        return filter;
    }
}
