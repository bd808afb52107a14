/*
 * Lets the user choose a template or sticker thumbnail and returns the choice to the calling
 * activity as a result. The "parent" extra decides which category list fills the horizontal menu.
 * The ViewPager gets one ThumbnailFragment page per menu item, and menu clicks and page swipes
 * keep each other in step. A selection reported through onThumbnailSelected is returned as a name
 * under "ImageNam", except that the first sticker slot starts the image picker, whose cropped
 * image comes back as PNG bytes with "isCustom" set. Permission and activity results are forwarded
 * to the ImagePicker so that its callback runs.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.darwindeveloper.horizontalscrollmenulibrary.custom_views.HorizontalScrollMenuView;
import com.darwindeveloper.horizontalscrollmenulibrary.extras.MenuItem;
import com.google.android.gms.ads.InterstitialAd;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.linchaolong.android.imagepicker.cropper.CropImage;
import com.linchaolong.android.imagepicker.cropper.CropImageView;
import com.melrorio.stylish.name.art.maker.Fragment.ThumbnailFragment;
import com.melrorio.stylish.name.art.maker.R;
import com.melrorio.stylish.name.art.maker.Utils.FileUtil;
import com.melrorio.stylish.name.art.maker.Utils.PhotoUtils;

public class ThumbnailActivity extends EmilyActivity implements ThumbnailFragment.OnThumbnailSelctionListener {

    public HorizontalScrollMenuView horizontal_menu;
    public ViewPager vp;
    /**
     * Picker callback: only the crop step produces a result; the cropped file at the Uri's path is
     * decoded, turned into a byte array and returned. A null Uri leaves the activity open.
     */
    ImagePicker.Callback callback = new ImagePicker.Callback() {

        @Override
        public void onPickImage(Uri imageUri) {

        }

        @Override
        public void onCropImage(Uri imageUri) {
            if (imageUri != null) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("isCustom", true);
                Bitmap photoBitmap = PhotoUtils.decodePNGImage(getActivityContext(), imageUri.getPath());
                byte[] orginalByteArray = FileUtil.getByteArray(photoBitmap);
                returnIntent.putExtra("ImageNam", orginalByteArray);
                setResult(RESULT_OK, returnIntent);
                finish();
            }
        }

        @Override
        public void cropConfig(CropImage.ActivityBuilder builder) {
            // The crop is single-touch, with no guidelines and a rectangular frame, and its output
            // is requested at 300x300.
            builder
                    .setMultiTouchEnabled(false)
                    .setGuidelines(CropImageView.Guidelines.OFF)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setRequestedSize(300, 300);
        }

        @Override
        public void onPermissionDenied(int requestCode, String[] permissions, int[] grantResults) {
            // Only defers to the library's default handling.
            super.onPermissionDenied(requestCode, permissions, grantResults);
        }
    };
    public String parentFolderName;
    private ImagePicker imagePicker = new ImagePicker();


    /**
     * Paired by index with shapesIcon: entry i is both the label of menu item i and the child
     * folder of page i, so both arrays must keep the same length and order.
     */
    public String[] shapesFolder = {
            "Badges",
            "Islamic",
            "Love",
            "Caligraphy",
            "Lines"
    };
    private InterstitialAd mInterstitialAd;
    private int[] shapesIcon = {
            R.drawable.badges_shapes,
            R.drawable.islamic_shapes,
            R.drawable.love_shapes,
            R.drawable.calligraphy_icon,
            R.drawable.lines_shapes
    };

    /**
     * Paired by index with templatesIcon in the same way as the sticker arrays.
     */
    public String[] templatesFolder = {
            "Simple",
            "Necklace",
            "Heart",
            "Leather",
            "Wooden",
            "Cake",
            "Cup"
    };
    private int[] templatesIcon = {
            R.drawable.background_,
            R.drawable.neckles,
            R.drawable.heart,
            R.drawable.braclet,
            R.drawable.wood_,
            R.drawable.cake,
            R.drawable.cup_icon
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_thumbnail_pager);
        mInterstitialAd=interadmob();
        parentFolderName = getIntent().getStringExtra("parent");
        horizontal_menu = findViewById(R.id.horizontal_menu);
        vp = findViewById(R.id.viewpager);
        // The match ignores case, and i == 0 pre-selects the first item. Any other parent value
        // adds no items, which leaves the pager with zero pages.
        if (parentFolderName.equalsIgnoreCase("templates")) {
            for (int i = 0; i < templatesFolder.length; i++) {
                horizontal_menu.addItem(templatesFolder[i], templatesIcon[i], i == 0);
            }
        } else if (parentFolderName.equalsIgnoreCase("stickers")) {
            for (int i = 0; i < shapesFolder.length; i++) {
                horizontal_menu.addItem(shapesFolder[i], shapesIcon[i], i == 0);
            }
        }

        // Runs after all addItem calls, so that every item added is shown.
        horizontal_menu.showItems();
        horizontal_menu.setOnHSMenuClickListener(new HorizontalScrollMenuView.OnHSMenuClickListener() {
            @Override
            public void onHSMClick(MenuItem menuItem, int position) {
                // Menu to pager: tapping item 3 shows page 3.
                vp.setCurrentItem(position);
            }
        });
        // The adapter's page count is read from the menu, so items must be added before this line.
        vp.setAdapter(new PagerAdapter(getSupportFragmentManager()));
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
            }


            @Override
            public void onPageSelected(int position) {
                // Pager to menu: a swipe moves the menu highlight, which completes the two-way
                // sync.
                horizontal_menu.setItemSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        fbbanner();
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding lets the picker resume its chooser after the permission prompt.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarding is what lets the crop result reach callback.onCropImage.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
    }

    int counter = 0;

    @Override
    public void onThumbnailSelected(String imgName, int position) {
        Intent returnIntent = new Intent();
        // The first sticker slot opens the image picker for a custom sticker
        if (position == 0 && parentFolderName.equalsIgnoreCase("stickers")) {
            imagePicker.startChooser(this, callback);
        } else {
            // Covers every template and every sticker past the first. The name goes under the same
            // "ImageNam" key as the custom bytes, but as a String, and "isCustom" is set only on
            // the custom path.
            returnIntent.putExtra("ImageNam", imgName);
            setResult(RESULT_OK, returnIntent);
            finish();
        }
    }

    @Override
    public void onResume() {
        // Builds a fresh interstitial on each resume. Because onResume also follows onCreate, both
        // calls run on first start.
        mInterstitialAd=interadmob();
        super.onResume();
    }

    /**
     * Builds one ThumbnailFragment per page, passing the parent folder and the category folder for
     * that index.
     */
    private class PagerAdapter extends FragmentPagerAdapter {

        public PagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            ThumbnailFragment fragment = new ThumbnailFragment();
            Bundle bundle = new Bundle();
            bundle.putString(ThumbnailFragment.PARENT_FOLDER, parentFolderName);
            // The child folder is chosen with the same "templates" test used in onCreate, so index
            // i reads the array that filled menu item i.
            bundle.putString(ThumbnailFragment.CHILD_FOLDER, parentFolderName.equalsIgnoreCase("templates") ? templatesFolder[i] : shapesFolder[i]);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Override
        public int getCount() {
            // The count follows the menu, so pages and menu items always agree.
            return horizontal_menu.numItems();
        }

    }

}
