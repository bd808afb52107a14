/*
 * Shows the gradient templates in a grid whose column count fits the screen width and forwards the
 * position of a tapped gradient to the host activity. The fragment itself is the adapter's click
 * listener, and the tapped view's tag holds that view's position. onAttach requires the host to
 * implement OnGradientClickListener.
 */
package com.melrorio.stylish.name.art.maker.Gradientsgen;

import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melrorio.stylish.name.art.maker.R;

public class GradientsTemplatesFragment extends Fragment implements View.OnClickListener {
    private OnGradientClickListener onGradientClickListener;

    public GradientsTemplatesFragment() {
    }

    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            this.onGradientClickListener = (OnGradientClickListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(this.getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.gradient_tamplates_fragment, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        recyclerView.setAdapter(new GradientsTemplateAdapter(this));
        recyclerView.setLayoutManager(new GridLayoutManager(view.getContext(), this.columnsCount(this.getActivity())));
    }

    private int columnsCount(FragmentActivity activity) {
        // For example, a screen 1080 pixels wide with a 360-pixel column dimension gives 1080 /
        // 360 = 3 columns, and integer division drops any remainder.
        int width = activity.getResources().getDimensionPixelSize(R.dimen.gradient_colom_width);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        // Falls back to 3 columns when the display reports a width of zero.
        return screenWidth != 0 ? screenWidth / width : 3;
    }

    @Override
    public void onClick(View view) {
        // The tag is the Integer position that the adapter set in onBindViewHolder.
        this.onGradientClickListener.onGradientClick((Integer) view.getTag());
    }

    public interface OnGradientClickListener {
        void onGradientClick(int position);
    }
}
