/*
 * Lets the user choose a start and an end color on two sliders and previews them as eight gradient
 * tiles, one for each orientation index from 0 to 7. Every color change, tile tap or
 * createGradients call goes through setBackground. setBackground rebuilds each tile's
 * GradientsBackground and then hands the selected tile's bundle to the host activity, which
 * onAttach requires to implement OnGradientCreateListener. The initial colors come from the
 * activity intent's "startColor" and "endColor" extras, with fixed defaults. setBackground reads
 * getView(), so it works only once the view exists.
 */
package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.melrorio.stylish.name.art.maker.R;

public class GradientCustomFragment extends Fragment {
    /**
     * Both colors are replaced in onViewCreated, so these values show only until then.
     */
    public int endColor = Color.WHITE;
    /**
     * Index of the tile that is marked selected and reported to the host, used in both
     * gradientDisplayIds and gradientsBackgrounds; it ranges from 0 to 7.
     */
    public int selectedGradient = 0;
    public int startColor = Color.WHITE;
    private OnGradientCreateListener onGradientCreateListener;
    /**
     * A tile's position in this array is also the orientation index given to its
     * GradientsBackground.
     */
    private int[] gradientDisplayIds = new int[]{R.id.gd0, R.id.gd1, R.id.gd2, R.id.gd3, R.id.gd4, R.id.gd5, R.id.gd6, R.id.gd7};
    private GradientsBackground[] gradientsBackgrounds;
    /**
     * Each slider listener stores its color and calls setBackground, so moving either slider
     * redraws all tiles and reports the selection again.
     */
    private GradientColorSlider.OnColorSelectedListener mListenerEnd = new GradientColorSlider.OnColorSelectedListener() {
        @Override
        public void onColorChanged(View slider, int position, int color) {
            endColor = color;
            setBackground();
        }
    };
    private GradientColorSlider.OnColorSelectedListener mListenerStart = new GradientColorSlider.OnColorSelectedListener() {
        @Override
        public void onColorChanged(View slider, int position, int color) {
            startColor = color;
            setBackground();
        }
    };

    public GradientCustomFragment() {
        // Sized from gradientDisplayIds so the two arrays stay in step; setBackground fills it.
        this.gradientsBackgrounds = new GradientsBackground[this.gradientDisplayIds.length];
    }

    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            this.onGradientCreateListener = (OnGradientCreateListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(this.getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.custom_gradient_fragment, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        GradientColorSlider startGradientSlider = view.findViewById(R.id.color_slider_start);
        startGradientSlider.setSelectorColor(Color.BLUE);
        startGradientSlider.setListener(this.mListenerStart);
        GradientColorSlider endGradientSlider = view.findViewById(R.id.color_slider_end);
        endGradientSlider.setSelectorColor(Color.parseColor("#2196F3"));
        endGradientSlider.setListener(this.mListenerEnd);
        // The colors are read after the listeners are attached, and setBackground then draws the
        // tiles with them and reports the selected gradient once.
        this.startColor = this.getActivity().getIntent().getIntExtra("startColor", Color.parseColor("#FFff00ff"));
        this.endColor = this.getActivity().getIntent().getIntExtra("endColor", Color.parseColor("#FF00ffff"));
        this.setBackground();
    }

    public void createGradients(int startcolor, int endcolor) {
        this.startColor = startcolor;
        this.endColor = endcolor;
        this.setBackground();
    }

    public void setBackground() {
        // Each call replaces all eight drawables and sets the click listeners again, so the
        // highlight moves by a full redraw rather than by changing a single tile.
        for (int i = 0; i < this.gradientDisplayIds.length; ++i) {
            final int index = i;
            LinearLayout gd = this.getView().findViewById(this.gradientDisplayIds[i]);
            gd.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    GradientCustomFragment.this.selectedGradient = index;
                    GradientCustomFragment.this.setBackground();
                }
            });
            this.gradientsBackgrounds[i] = new GradientsBackground(this.getActivity());
            this.gradientsBackgrounds[i].setOrientation(i);
            this.gradientsBackgrounds[i].setStartColor(this.startColor);
            this.gradientsBackgrounds[i].setEndColor(this.endColor);
            this.gradientsBackgrounds[i].setCornerRadius(10.0F);
            // Only the selected tile gets setSelected(true), and because the other objects are
            // newly created, none of them carries an old selection.
            if (i == this.selectedGradient) {
                this.gradientsBackgrounds[i].setSelected(true);
            }

            gd.setBackgroundDrawable(this.gradientsBackgrounds[i].generate());
        }

        // Reported after the loop so that the bundle reflects the current colors; for example,
        // tapping tile 3 sets selectedGradient to 3 and reports the bundle of
        // gradientsBackgrounds[3].
        this.onGradientCreateListener.onGradientCreated(this.gradientsBackgrounds[this.selectedGradient].getGradientBundle());
    }

    public interface OnGradientCreateListener {
        void onGradientCreated(Bundle gradientBundle);
    }
}
