package com.melrorio.stylish.name.art.maker.adapters;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.melrorio.stylish.name.art.maker.R;

import java.util.ArrayList;

/**
 * Content list adapter
 *
 */
public class PoetryAdapter extends BaseAdapter {
    private ArrayList<String> mList;
    private Context mContext;
    private boolean nightReading;
    private int contentType;

    /**
     * @param context     The context where the View associated with this adapter is running
     * @param data        The rows of text to show
     * @param nightReading Night reading or day reading
     * @param contentType 0: title content,
     *                     1: title only
     */
    public PoetryAdapter(Context context, ArrayList<String> data,
                         boolean nightReading, int contentType) {
        mList = data;
        mContext = context;
        this.nightReading = nightReading;
        this.contentType = contentType;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.content_item, null);
            holder.tvContentItem = convertView
                    .findViewById(R.id.tvContentItem);
            holder.tvContentComment = convertView
                    .findViewById(R.id.tvContentComment);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }


        // Loads the font asset again for every row that is bound.
        Typeface customFont = Typeface.createFromAsset(mContext.getAssets(), "fonts/urdu/mehrnastaleeq.ttf");
        holder.tvContentItem.setTypeface(customFont);
        holder.tvContentItem.setTextColor(nightReading ? Color.WHITE : Color.BLACK);
        holder.tvContentComment.setTypeface(customFont);
        holder.tvContentComment.setTextColor(nightReading ? Color.WHITE : Color.BLACK);

        // For type 0, the text before the first Urdu full stop "۔" is the title and the rest is
        // the comment. With no full stop, indexOf returns -1, substring throws, and the whole text
        // is the title.
        if (contentType == 0){
            try {
                // Hair spaces on both sides give some room to the Nastaleeq glyphs, which can
                // otherwise be clipped at the view edges.
                holder.tvContentItem.setText(mContext.getString(R.string.hair_space)+
                        mList.get(position).substring(0, mList.get(position).indexOf("۔"))
                +mContext.getString(R.string.hair_space));
                holder.tvContentComment.setText(
                        mContext.getString(R.string.hair_space)+
                        mList.get(position).substring(mList.get(position).indexOf("۔") + 1)
                                +mContext.getString(R.string.hair_space));
            }catch (Exception e){
                holder.tvContentItem.setText(mContext.getString(R.string.hair_space)+mList.get(position)+mContext.getString(R.string.hair_space));
                holder.tvContentComment.setText("");

            }}
        else {
            // For the other type, tvContentComment is never set, so a recycled row keeps its old
            // text.
            holder.tvContentItem.setText(mContext.getString(R.string.hair_space)+
                    (mList.get(position)
            )+mContext.getString(R.string.hair_space));
        }

        return convertView;
    }

    class ViewHolder {
        AppCompatTextView tvContentItem;
        AppCompatTextView tvContentComment;
    }

}
