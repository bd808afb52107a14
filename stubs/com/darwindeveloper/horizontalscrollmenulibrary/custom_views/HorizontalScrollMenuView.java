/*
 * addItem only records a MenuItem, and cells are built from that list when showItems runs, so
 * numItems counts items whether or not they are drawn. A tap on a cell marks that item alone as
 * selected and repaints every cell's background, then calls the listener if one is set.
 */
package com.darwindeveloper.horizontalscrollmenulibrary.custom_views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.darwindeveloper.horizontalscrollmenulibrary.extras.MenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Replacement for the horizontal scroll menu library: a scrolling row of icon + title items.
 * Item i is the i-th child of the inner LinearLayout, the only child of this view.
 */
public class HorizontalScrollMenuView extends HorizontalScrollView {

    /** Told when the user taps an item. */
    public interface OnHSMenuClickListener {
        void onHSMClick(MenuItem menuItem, int position);
    }

    private static final int SELECTED_COLOR = Color.parseColor("#FFD54F");

    private final List<MenuItem> items = new ArrayList<>();
    private LinearLayout row;
    private OnHSMenuClickListener listener;

    public HorizontalScrollMenuView(Context context) {
        super(context);
        init(context);
    }

    public HorizontalScrollMenuView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        row = new LinearLayout(context);
        row.setOrientation(LinearLayout.HORIZONTAL);
        addView(row);
    }

    public void addItem(String text, int icon, boolean selected) {
        MenuItem item = new MenuItem(icon, text);
        item.setSelected(selected);
        items.add(item);
    }

    public void showItems() {
        row.removeAllViews();
        int pad = dp(6);
        for (int i = 0; i < items.size(); i++) {
            final MenuItem item = items.get(i);
            final int position = i;
            LinearLayout cell = new LinearLayout(getContext());
            cell.setOrientation(LinearLayout.VERTICAL);
            cell.setGravity(Gravity.CENTER_HORIZONTAL);
            cell.setPadding(pad, pad, pad, pad);
            cell.setClickable(true);
            ImageView image = new ImageView(getContext());
            image.setImageResource(item.getIcon());
            cell.addView(image, new LinearLayout.LayoutParams(dp(40), dp(40)));
            TextView title = new TextView(getContext());
            title.setText(item.getText());
            title.setTextColor(Color.parseColor("#212121"));
            title.setGravity(Gravity.CENTER);
            cell.addView(title, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            cell.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setItemSelected(position);
                    if (listener != null) {
                        listener.onHSMClick(item, position);
                    }
                }
            });
            row.addView(cell);
        }
        refreshMarks();
    }

    public void setOnHSMenuClickListener(OnHSMenuClickListener listener) {
        this.listener = listener;
    }

    public void setItemSelected(int position) {
        for (int i = 0; i < items.size(); i++) {
            items.get(i).setSelected(i == position);
        }
        refreshMarks();
    }

    public int numItems() {
        return items.size();
    }

    public void removeAllItems() {
        items.clear();
        row.removeAllViews();
    }

    private void refreshMarks() {
        for (int i = 0; i < row.getChildCount() && i < items.size(); i++) {
            row.getChildAt(i).setBackgroundColor(
                    items.get(i).isSelected() ? SELECTED_COLOR : Color.TRANSPARENT);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
