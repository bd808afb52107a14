/*
 * Supplies a RecyclerView with one round gradient swatch per entry in the two-color gradient list
 * loaded at construction. Each bound cell gets the drawable that Gradients returns for its
 * position, reshaped into an oval, and the position is kept in the view's tag. A click on a swatch
 * is passed to the listener given to the constructor, which the adapter holds only through a weak
 * reference.
 */
package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.graphics.drawable.shapes.OvalShape;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.stylish.name.art.maker.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

//Adapter used to list all the gradients inside a RecyclerView
public class SimpleGradientsAdapter
        extends RecyclerView.Adapter<SimpleGradientsAdapter.ViewHolder> {

    /**
     * Only the size of this list is read here, so it alone fixes how many cells the RecyclerView
     * shows.
     */
    private ArrayList<LinearGradientsShader> gradientShaders;
    /**
     * The weak reference does not keep the listener reachable; at click time it yields the
     * listener only while something else still holds it.
     */
    public WeakReference<View.OnClickListener> refListener;

    public SimpleGradientsAdapter(View.OnClickListener listener) {
        this.gradientShaders = Gradients.getTwoColorGradients();
        this.refListener = new WeakReference<>(listener);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.simple_gradient_view_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WebGradientsDrawable drawable = Gradients.getWebGradientDrawable(position);
        // This replaces the drawable's default rectangle with an oval, so every swatch is drawn as
        // a circle or ellipse filling the view.
        drawable.setShape(new OvalShape());
        holder.view.setBackgroundDrawable(drawable);
        // The position is stored so the click listener can tell which gradient was picked
        holder.view.setTag(position);
    }

    @Override
    public int getItemCount() {
        return gradientShaders.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        View view;

        public ViewHolder(View itemView) {
            super(itemView);
            view = itemView.findViewById(R.id.gradientView);
            // The click listener is attached once per holder rather than on every bind, so the tag
            // set in onBindViewHolder is what identifies the current gradient.
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    refListener.get().onClick(v);
                }
            });
        }
    }
}
