/*
 * Shows a grid of file names from one folder of the app's assets and reports taps to the hosting
 * activity. The folder path is built in onCreateView from two argument strings as "parent/child",
 * so the arguments must be set before the view is created. onViewCreated posts the adapter setup,
 * where getThumbnailsList reads the asset listing. onItemClick passes the tapped name and its grid
 * position to the activity, which onAttach requires to implement OnThumbnailSelctionListener.
 */
package com.melrorio.stylish.name.art.maker.Fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.melrorio.stylish.name.art.maker.R;
import com.melrorio.stylish.name.art.maker.adapters.ThumbnailAdapter;

import java.util.ArrayList;
import java.util.Arrays;

public class ThumbnailFragment extends Fragment implements AdapterView.OnItemClickListener {
    public static final String PARENT_FOLDER = "parent_folder_path";
    public static final String CHILD_FOLDER = "child_folder_path";
    public Context context;
    public String folderName;
    private OnThumbnailSelctionListener onThumbnailSelctionListener;
    private String parentFolderName;
    private String childFolderName;

    public ThumbnailFragment() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.context = this.getActivity();
    }

    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // The cast throws if the host does not implement the listener, and the rethrow adds a
            // message naming the activity.
            this.onThumbnailSelctionListener = (OnThumbnailSelctionListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(this.getActivity().toString() + " must implement OnFragmentInteractionListener");
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments() must be non-null here; for example, parent "stickers" and child "hearts"
        // give folderName "stickers/hearts".
        this.parentFolderName = this.getArguments().getString(PARENT_FOLDER);
        this.childFolderName = this.getArguments().getString(CHILD_FOLDER);
        this.folderName = this.parentFolderName + "/" + this.childFolderName;
        return inflater.inflate(R.layout.thumbnail_fragment_view, container, false);
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final GridView gridView = view.findViewById(R.id.gvContents);
        gridView.setOnItemClickListener(this);
        // A Handler created without a Looper binds to the current thread's looper, which is the
        // main thread here, so the adapter is set by a later message after this callback returns.
        Handler handler = new Handler();
        handler.post(new Runnable() {
            public void run() {
                gridView.setAdapter(new ThumbnailAdapter(context, getThumbnailsList(folderName), folderName));
            }
        });
    }

    public ArrayList<String> getThumbnailsList(String folderName) {
        ArrayList<String> items = new ArrayList<>();
        // When the parent folder is "stickers" in any letter case, an extra "gallery.png" entry is
        // put first, so it takes position 0 and the asset files start at position 1.
        if (this.parentFolderName.equalsIgnoreCase("stickers")) {
            items.add("gallery.png");
        }

        try {
            // If listing fails, the list keeps only what was added above, which may be nothing.
            items.addAll(Arrays.asList(this.context.getAssets().list(folderName)));
        } catch (Exception e) {
        }

        return items;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The cast requires the adapter to return String items.
        this.onThumbnailSelctionListener.onThumbnailSelected((String) parent.getItemAtPosition(position), position);
    }

    public interface OnThumbnailSelctionListener {
        void onThumbnailSelected(String fileName, int position);
    }
}
