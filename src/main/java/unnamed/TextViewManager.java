/*
 * Mirrors the text stickers as rows on the text page. addText, activateText and removeText each
 * handle one bus event, and all of them work through the rows map, keyed by sticker id. select
 * visits every row and marks only the one that matches. As a result one row is highlighted, or
 * none when the id is unknown.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.app.birthday.videomaker.R;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the text page's list in step with the text stickers on the preview: one row per sticker,
 * tagged with the sticker's id, the active sticker's row highlighted.
 */
public class TextViewManager {
    public final TextViewHost host;
    /**
     * LinkedHashMap keeps the rows in the order they were added, which is also the order select
     * visits them.
     */
    public final Map<Long, TextView> rows = new LinkedHashMap<>();

    public TextViewManager(TextViewHost host) {
        this.host = host;
    }

    /**
     * Adds a row showing the new sticker's text in its colour and typeface; it becomes the active
     * row, as the new sticker shows its help box.
     */
    public void addText(TextEvent event) {
        TextSticker sticker = event.getTextSticker();
        // Inflated with no parent, because the host adds it; the layout's root must be a TextView
        // for the cast.
        TextView row = (TextView) View.inflate(host.getContext(), R.layout.text_row, null);
        row.setText(sticker.getText());
        row.setTextColor(sticker.getTextColor());
        row.setTypeface(sticker.getTypeface());
        row.setTag(sticker.getId());
        rows.put(sticker.getId(), row);
        host.addTextView(row);
        // Selecting after the put makes the new row the only highlighted one.
        select(sticker.getId());
    }

    public void activateText(TextActiveEvent event) {
        select(event.getId());
    }

    /**
     * An id with no row (already removed) changes nothing.
     */
    public void removeText(TextRemoveEvent event) {
        TextView row = rows.remove(event.getId());
        if (row != null) {
            host.removeTextView(row);
        }
    }

    public final void select(long id) {
        int selected = ContextCompat.getColor(host.getContext(), R.color.text_row_selected);
        for (Map.Entry<Long, TextView> entry : rows.entrySet()) {
            // The Long key is unboxed for ==, so values are compared, not boxes.
            boolean active = entry.getKey() == id;
            entry.getValue().setSelected(active);
            // 0 is fully transparent, so this clears any earlier highlight.
            entry.getValue().setBackgroundColor(active ? selected : 0);
        }
    }
}
