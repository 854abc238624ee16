/*
 * Sticker that groups child stickers and forwards setPosition, setBitmap and release to each child
 * in list order; add appends a child and returns this, so calls can be chained.
 */
package unnamed;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

public class CompositeFilter extends Sticker {

    public CompositeFilter()
    {

        children = new ArrayList<>();
    }

    @Override
    public int getMaxValue() {
        // Gives the largest child value, or 0 when there are no children or when no child value is
        // above 0.
        int maxValue = 0;
        for(Sticker sticker : children)
        {
            if(sticker.getMaxValue() > maxValue)
            {
                maxValue = sticker.getMaxValue();
            }
        }
        return maxValue;
    }

    public List<Sticker> children;

    @Override
    public void release()
    {
        for(Sticker sticker : children)
        {
            sticker.release();
        }
    }

    @Override
    public boolean completeIfAll(int position)
    {
        // Every child gets completeIfAll even after one has reported false, so none is skipped;
        // the group releases its children only when all report true, and an empty group counts as
        // complete.
        boolean completed = true;
        for(Sticker sticker : children)
        {
            if(!sticker.completeIfAll(position))
            {
                completed = false;
            }
        }

        if(completed)
        {
            release();
        }

        return completed;
    }

    @Override
    public void setPosition(int position)
    {
        super.setPosition(position);

        for(Sticker filter : children)
        {
            filter.setPosition(position);
        }
    }

    @Override
    public void setBitmap(Bitmap bitmap)
    {
        super.setBitmap(bitmap);

        for(Sticker filter : children)
        {
            filter.setBitmap(bitmap);
        }
    }

    public CompositeFilter add(Sticker filter)
    {
        children.add(filter);

        return this;
    }

    public List<Sticker> getChildren()
    {
        return children;
    }
}
