/*
 * Binds each asset font path to a row, loading its Typeface from the assets on every bind and
 * highlighting the row whose position equals selectedPosition. setSelectedPosition only stores the
 * value, so callers must notify the adapter themselves to redraw the highlight. Clicks are
 * forwarded with the holder's current adapter position.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.app.birthday.videomaker.R;

import java.util.List;

/**
 * The text screen's font list: one row per font asset name, each drawn in its own font, the
 * selected row highlighted. A position past the end (TextActivity resets to 1000) selects none.
 */
public class FontAdapter extends RecyclerView.Adapter<FontAdapter.FontHolder> {
    public final Activity activity;
    public final List<String> fontNames;
    /**
     * Starts at -1, so no row is highlighted until a position is set.
     */
    public int selectedPosition = -1;
    public OnItemClickListener onItemClickListener;

    public FontAdapter(Activity activity, List<String> fontNames) {
        this.activity = activity;
        this.fontNames = fontNames;
    }

    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public FontHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FontHolder(activity.getLayoutInflater().inflate(R.layout.text_font_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final FontHolder holder, int position) {
        String name = fontNames.get(position);
        // Drops the folders and the last extension for the label, so fonts/Lobster-Regular.ttf
        // shows as Lobster-Regular; a name without a dot keeps its whole file name.
        holder.nameView.setText(name.substring(name.lastIndexOf('/') + 1).replaceFirst("\\.[^.]*$", ""));
        // createFromAsset reads the font file on each bind, including when a recycled row is
        // rebound.
        holder.nameView.setTypeface(Typeface.createFromAsset(activity.getAssets(), name));
        // Both the selected state and the background are set on every bind, so a recycled holder
        // does not keep an earlier row's highlight.
        holder.itemView.setSelected(position == selectedPosition);
        // Colour 0 is fully transparent, which clears the highlight on rows that are not selected.
        holder.itemView.setBackgroundColor(position == selectedPosition
                ? ContextCompat.getColor(activity, R.color.text_row_selected) : 0);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so it stays
                // right after rows move; it can be -1 while a layout is pending.
                onItemClickListener.onItemClick(view, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return fontNames.size();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public static class FontHolder extends RecyclerView.ViewHolder {
        public final TextView nameView;

        public FontHolder(View itemView) {
            super(itemView);
            // Looked up once per holder, so binding does not search the view tree again.
            nameView = itemView.findViewById(R.id.tv_font_name);
        }
    }
}
