/*
 * Shows the images in the app's save folder as a grid and opens the detail screen for a tapped
 * image. MyGalleryAsy shows a progress dialog, fills the shared photo list with full file paths
 * through readImage on a background thread, and then attaches a new WorkAdapter that reads the
 * same list. When the detail screen returns RESULT_OK, the list is cleared and loaded again the
 * same way.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.melrorio.stylish.name.art.maker.R;
import com.melrorio.stylish.name.art.maker.Utils.FileUtil;
import com.melrorio.stylish.name.art.maker.Utils.PhotoUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class WorkActivity extends EmilyActivity {
    public GridView gridView;
    /**
     * Holds full file paths. readImage writes it off the UI thread, and the adapter and the click
     * listener read it; no adapter is attached while it is being filled.
     */
    public ArrayList<String> photo = new ArrayList<>();
    private String[] imageFileList;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_mywork);
        fbbanner();
        gridView = findViewById(R.id.gridView);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view,
                                    int position, long id) {
                Intent i = new Intent(WorkActivity.this, ImageeDetailsActivity.class);
                // Passes the path at the tapped position along with the isWork flag.
                // onActivityResult does not check request code 12, only the result code.
                i.putExtra("ImgUrl", photo.get(position));
                i.putExtra("isWork", true);
                startActivityForResult(i,12);
            }
        });
        new MyGalleryAsy().execute();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode==RESULT_OK){
            // A RESULT_OK from the detail screen is taken as a change, for example a deletion, so
            // the list is cleared and reloaded; without clear() every entry would appear twice. The
            // grid lets go of the list while it is refilled off the UI thread.
            gridView.setAdapter(null);
            photo.clear();
            new MyGalleryAsy().execute();
        }
    }

    public class WorkAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private HashMap<Integer, Boolean> positionss_check = new HashMap<>();

        WorkAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public int getCount() {
            return photo.size();
        }

        public Object getItem(int position) {
            return photo.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A new row is inflated only when no recycled view is given, and its ImageView is
            // cached in the tag so later binds skip findViewById.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.my_work_adapter, parent, false);
                holder = new ViewHolder();
                holder.imglesson = convertView.findViewById(R.id.imglesson);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Glide loads the file straight from the stored path for each bind.
            PhotoUtils.loadImageWithGlide(parent.getContext(), holder.imglesson, photo.get(position));
            return convertView;
        }


    }

    public class MyGalleryAsy extends AsyncTask<Void, Void, Void> {
        private ProgressDialog dialog;

        public void onPreExecute() {
            // An indeterminate dialog with no title, closed in onPostExecute once loading ends.
            dialog = ProgressDialog.show(WorkActivity.this, "", "Loading ...", true);
            dialog.show();
        }

        public Void doInBackground(Void... arg0) {
            readImage();
            return null;
        }

        public void onPostExecute(Void result) {
            dialog.dismiss();
            // A new adapter is created only after the list is full, so getCount sees the final
            // size.
            gridView.setAdapter(new WorkAdapter(WorkActivity.this));

        }

    }

    public void readImage() {
        try {
            // The folder name is built from the app name with spaces removed; for example, "Name
            // Art" becomes "NameArt".
            File imageFileFolder = new File(FileUtil.getFolderName(
                    getString(R.string.app_name).replace(" ", "")));
            if (!imageFileFolder.exists()) {
                // A missing folder is created, so the first run shows an empty grid rather than
                // failing.
                imageFileFolder.mkdirs();
            }
            // list() returns bare names, so each path is built as folder + "/" + name. The array
            // comes back in no guaranteed order and can include subfolder names.
            String folderPath = Uri.fromFile(imageFileFolder).getPath() + "/";
            if (imageFileFolder.isDirectory()) {
                imageFileList = imageFileFolder.list();
                // list() returns null when the folder cannot be read, which leaves the photo list
                // empty.
                if (imageFileList != null) {
                    for (String fileName : imageFileList) {
                        photo.add(folderPath + fileName);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    static class ViewHolder {
        ImageView imglesson;
    }


}
