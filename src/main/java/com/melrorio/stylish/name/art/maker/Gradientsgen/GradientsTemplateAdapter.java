/*
 * Lists every gradient from Gradients.getGradients() as a card that shows its name and a drawable
 * built for the same position, and tracks one selected entry. A click on a card's view first calls
 * the outer listener, which is held weakly. It then clears the old entry's selected flag, sets the
 * new one and rebinds all rows, so onBindViewHolder paints only that card black. The selected
 * index is a static field, so it is shared by every adapter instance and keeps its value from one
 * instance to the next.
 */
package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.stylish.name.art.maker.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class GradientsTemplateAdapter extends RecyclerView.Adapter<GradientsTemplateAdapter.ViewHolder> {
    /**
     * -1 means nothing is selected; any other value is an index into gradients.
     */
    public static int selectedPosition = -1;
    public ArrayList<LinearGradientsShader> gradients = Gradients.getGradients();
    /**
     * A weak reference, so the adapter does not keep the listener alive.
     */
    public WeakReference<View.OnClickListener> refListener;

    public GradientsTemplateAdapter(View.OnClickListener listener) {
        this.refListener = new WeakReference<>(listener);
    }

    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_item, parent, false);
        return new ViewHolder(itemView);
    }

    public void onBindViewHolder(ViewHolder holder, int position) {
        String gradientName = this.gradients.get(position).getGradientName();
        WebGradientsDrawable gradientsDrawable = Gradients.getWebGradientDrawable(position);
        holder.tvName.setText(gradientName);
        holder.view.setBackgroundDrawable(gradientsDrawable);
        // The click handler and the outer listener both read this tag to learn which gradient was
        // chosen.
        holder.view.setTag(position);
        if (this.gradients.get(position).isSelected()) {
            // Opaque black marks the selected card; the others are transparent.
            holder.rootCard.setCardBackgroundColor(Color.BLACK);
        } else {
            holder.rootCard.setCardBackgroundColor(Color.TRANSPARENT);
        }

    }

    public int getItemCount() {
        return this.gradients.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvName;
        View view;
        CardView rootCard;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvName = itemView.findViewById(R.id.text);
            this.view = itemView.findViewById(R.id.view);
            this.rootCard = itemView.findViewById(R.id.rootCard);
            this.view.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    GradientsTemplateAdapter.this.refListener.get().onClick(v);
                    // Skipped on the first pick, when there is no earlier selection to clear.
                    if (GradientsTemplateAdapter.selectedPosition != -1) {
                        GradientsTemplateAdapter.this.gradients.get(GradientsTemplateAdapter.selectedPosition).setSelected(false);
                    }

                    // The tag holds the position bound to this card, the one the listener was given;
                    // getAdapterPosition() would be -1 (NO_POSITION) until the next layout pass.
                    GradientsTemplateAdapter.selectedPosition = (Integer) v.getTag();
                    GradientsTemplateAdapter.this.gradients.get(GradientsTemplateAdapter.selectedPosition).setSelected(true);
                    // A full refresh, so both the old and the new card rebind with their new
                    // backgrounds.
                    GradientsTemplateAdapter.this.notifyDataSetChanged();
                }
            });
        }
    }
}
