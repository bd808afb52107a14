/*
 * Reads the gradient index in onCreateView, so the arguments must be set before the view exists.
 * onViewCreated then paints the inflated root with the drawable Gradients builds for that index,
 * and a tap anywhere pops the back stack.
 */
package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.melrorio.stylish.name.art.maker.R;

/**
 * Full-screen preview of one web gradient, chosen by the index passed under ARG_PARAM_GRADIENT.
 */
public class ColorFragment extends Fragment {
    public static final String ARG_PARAM_GRADIENT = "gradient";
    /**
     * Stays 0 until onCreateView reads the argument, and getInt also yields 0 when the key is
     * absent.
     */
    private int gradientId = 0;

    public ColorFragment() {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.gradientId = this.getArguments().getInt(ARG_PARAM_GRADIENT);
        return inflater.inflate(R.layout.fragment_color, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.setBackgroundDrawable(Gradients.getWebGradientDrawable(this.gradientId));
        view.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                ColorFragment.this.getFragmentManager().popBackStack();
            }
        });
    }
}
