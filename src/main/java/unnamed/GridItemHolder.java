/*
 * Plain holder of one int, the position, fixed at construction.
 */
package unnamed;

/**
 * View holder of a DNDAdapter item, made for the position it was first bound to.
 */
public class GridItemHolder {
    public int position;

    public GridItemHolder(int position) {
        this.position = position;
    }
}
