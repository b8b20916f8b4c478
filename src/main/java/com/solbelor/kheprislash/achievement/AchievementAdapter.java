/*
 * Supplies ListView rows for a list of AchievementData items, each row showing a cup image, a
 * title and a description. The constructor decodes two cup bitmaps once, and getView reuses them
 * for every row, picking the filled cup when the item is unlocked. recycleBitmaps passes both
 * shared bitmaps to BitmapUtil.recycle.
 */
package com.solbelor.kheprislash.achievement;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.solbelor.age.util.BitmapUtil;
import com.solbelor.kheprislash.R;
import com.solbelor.kheprislash.model.AchievementData;

import java.util.ArrayList;

public final class AchievementAdapter extends BaseAdapter {
    private Context context;
    private ArrayList items;
    private LayoutInflater inflater;

    private Bitmap cupBitmap;
    private Bitmap emptyCupBitmap;

    /**
     * The context must be an Activity, because the cast throws ClassCastException otherwise. The
     * list is kept by reference, so later changes to it show up in getCount and getView.
     */
    public AchievementAdapter(Context c, ArrayList arr) {
        context = (Activity) c;
        items = arr;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        cupBitmap=BitmapFactory.decodeResource(context.getResources(), R.drawable.cup);
        emptyCupBitmap=BitmapFactory.decodeResource(context.getResources(),R.drawable.empty_cup);
    }

    @Override
    public final int getCount() {

        return items.size();
    }

    @Override
    public final Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        // Ids are just positions, so an item's id shifts when items before it are added or
        // removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        View vi = null;
        AchievementData item = (AchievementData) items.get(position);
        // Only a newly inflated row gets a holder. A recycled convertView already carries one in
        // its tag, so the three findViewById lookups run once per row view rather than once per
        // bind.
        if (convertView == null) {
            vi = inflater.inflate(R.layout.achievement_list_row, null);

            AchievementRowHolder holder = new AchievementRowHolder();
            holder.flag = vi.findViewById(R.id.flag);
            holder.title = vi.findViewById(R.id.title);
            holder.desc = vi.findViewById(R.id.desc);
            vi.setTag(holder);
        } else {
            vi = convertView;
        }
        // Setting all values in ListView
        AchievementRowHolder holder = (AchievementRowHolder) vi.getTag();

        // Rows are reused, so both branches must set the image; otherwise a reused row would keep
        // the cup of the item it showed before.
        if (item.unlocked) {
            holder.flag.setImageBitmap(cupBitmap);
        } else {
            holder.flag.setImageBitmap(emptyCupBitmap);
        }

        holder.title.setText(item.title);
        holder.desc.setText(item.desc);

        return vi;
    }
    
    /**
     * Both bitmaps are single instances shared by every row, so this affects all rows at once.
     */
    public final void recycleBitmaps(){
        BitmapUtil.recycle(cupBitmap);
        BitmapUtil.recycle(emptyCupBitmap);
    }
}
