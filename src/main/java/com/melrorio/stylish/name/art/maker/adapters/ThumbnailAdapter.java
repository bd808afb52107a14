package com.melrorio.stylish.name.art.maker.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.melrorio.stylish.name.art.maker.R;
import com.melrorio.stylish.name.art.maker.Utils.PhotoUtils;

import java.util.ArrayList;

/**
 * Adapter for thumbnails grid.<br/>
 * Built on top of {@link android.widget.ArrayAdapter}
 *
 */
public class ThumbnailAdapter extends ArrayAdapter<String> {

    private Context context;
    private ArrayList<String> arrayList;
    private String imageFolderName;


    public ThumbnailAdapter(Context context, ArrayList<String> arrayList, String imageFolderName) {
        super(context, R.layout.bg_frame_adapter, arrayList);
        this.context = context;
        this.arrayList = arrayList;
        this.imageFolderName = imageFolderName;

    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public String getItem(int position) {
        // Returns the folder-relative path, not the bare entry; for example, folder "x" and entry
        // "a.png" give "x/a.png".
        return imageFolderName+"/"+arrayList.get(position);
    }

    @SuppressLint({"ViewHolder", "InflateParams"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        // A row is inflated only when nothing is recycled, and its ImageView is kept in the tag
        // for reuse.
        if (convertView == null) {
            view = LayoutInflater.from(context).inflate(
                    R.layout.item_grid_image, parent, false);
            holder = new ViewHolder();
            assert view != null;
            holder.imageView = view.findViewById(R.id.image);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // The first sticker entry is already a full asset path
        PhotoUtils.loadImageWithGlide(context,holder.imageView,"assets://" +
                (position==0 && imageFolderName.startsWith("stickers")?arrayList.get(position):
                        imageFolderName+"/"+arrayList.get(position)) );
        return view;
    }

    static class ViewHolder {
        ImageView imageView;
    }
}
