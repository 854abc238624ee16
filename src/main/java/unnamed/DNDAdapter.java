/*
 * Keeps the dragged item's position in dragPosition from the long press that starts a drag until
 * the drop that ends it. The drop listener on the target view reads that position, calls moveItem
 * and resets it. Positions are captured each time a view is bound, so after notifyDataSetChanged
 * every view is rebound with fresh positions before the next drag.
 */
package unnamed;

import android.content.ClipData;
import android.content.Context;
import android.view.DragEvent;
import android.view.View;
import android.widget.BaseAdapter;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter of a DNDGridView: a long press on an item starts a drag, and dropping it on another
 * item moves it to that position in the shown list (the list handed to setItems, reordered in
 * place). Subclasses make the item views in getView and call bindView on each.
 */
public abstract class DNDAdapter extends BaseAdapter {

    public Context context;
    /**
     * Starts as an empty list, so getCount is 0 before setItems is called.
     */
    public List<String> items = new ArrayList<>();
    /**
     * Position of the item being dragged, -1 when no drag is on.
     */
    public int dragPosition = -1;

    public DNDAdapter(Context context, int layoutResId) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setItems(List<String> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so an item's id changes when it moves.
        return position;
    }

    /**
     * Removes the item at from and inserts it at to, so the items between shift by one.
     */
    public void moveItem(int from, int to) {
        // remove shifts the later items down before add runs: [A,B,C,D] with from 0 and to 2
        // becomes [B,C,A,D], with A at index 2 of the new list.
        items.add(to, items.remove(from));
        notifyDataSetChanged();
    }

    /**
     * Makes the view at position draggable and a drop target.
     */
    public void bindView(final int position, View view) {
        view.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Stored before the drag starts, because the drop event reaches the target view's
                // listener, not this one.
                dragPosition = position;
                ViewCompat.startDragAndDrop(v, ClipData.newPlainText("position", String.valueOf(position)),
                        new View.DragShadowBuilder(v), null, 0);
                return true;
            }
        });
        view.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                // Returning true for every action, including the drag start, is what keeps each
                // item receiving drag events and lets it accept the drop.
                if (event.getAction() == DragEvent.ACTION_DROP && dragPosition >= 0) {
                    int from = dragPosition;
                    // Reset before moving, so a second drop event cannot move the same item again.
                    dragPosition = -1;
                    // A drop on the item's own view does nothing, and the size check skips a view
                    // bound before the list shrank.
                    if (from != position && position < items.size()) {
                        moveItem(from, position);
                    }
                } else if (event.getAction() == DragEvent.ACTION_DRAG_ENDED) {
                    // Drag end reaches every listening view, even when the drop lands outside the
                    // grid, so the drag state is cleared either way.
                    dragPosition = -1;
                }
                return true;
            }
        });
    }
}
