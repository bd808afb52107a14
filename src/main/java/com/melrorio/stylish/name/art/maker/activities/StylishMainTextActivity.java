/*
 * Editor screen where texts and stickers are laid over a background image. Each tapped menu item
 * shows one tool (SeekBar, colour slider or gradient list), and later SeekBar, slider and
 * gradient-list events switch on mode to change the selected view. Results from the poetry,
 * sticker, template, gradient and camera screens return through onActivityResult, keyed by the
 * REQUEST codes. Saving first asks for storage permission and runs save from onPermissionGranted.
 * Stickers keep their original bitmap in their tag so texture and reset can start from it.
 */
package com.melrorio.stylish.name.art.maker.activities;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.LocaleList;
import android.provider.MediaStore;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.darwindeveloper.horizontalscrollmenulibrary.custom_views.HorizontalScrollMenuView;
import com.darwindeveloper.horizontalscrollmenulibrary.extras.MenuItem;
import com.linchaolong.android.imagepicker.ImagePicker;
import com.melrorio.stylish.name.art.maker.Gradientsgen.GradientColorSlider;
import com.melrorio.stylish.name.art.maker.Gradientsgen.Gradients;
import com.melrorio.stylish.name.art.maker.Gradientsgen.GradientsBackground;
import com.melrorio.stylish.name.art.maker.Gradientsgen.SimpleGradientsAdapter;
import com.melrorio.stylish.name.art.maker.R;
import com.melrorio.stylish.name.art.maker.Utils.FileUtil;
import com.melrorio.stylish.name.art.maker.Utils.MenuManager;
import com.melrorio.stylish.name.art.maker.Utils.PhotoUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The editor: a background with texts and stickers on it, styled through MenuManager's menus. A
 * tapped item is told apart by menu and index, as mode = menu * 100 + index; the SeekBar, the
 * colour slider and the gradient list then act on the selected text or sticker in that mode.
 */
public class StylishMainTextActivity extends EmilyActivity implements View.OnClickListener, View.OnTouchListener,
        View.OnLongClickListener, SeekBar.OnSeekBarChangeListener, GradientColorSlider.OnColorSelectedListener,
        HorizontalScrollMenuView.OnHSMenuClickListener {

    /**
     * Indices into menus and the hundreds digit of mode; they must match the order of the
     * Arrays.asList in onCreate.
     */
    public static final int MAIN = 0, BACKGROUND = 1, TEXT = 2, SHADOW = 3, TEXT_BACKGROUND = 4, STICKER = 5;
    /**
     * REQUEST_SAVE is used only as a permission request code; the others are activity result
     * codes.
     */
    private static final int REQUEST_POETRY = 1, REQUEST_STICKER = 2, REQUEST_TEMPLATE = 3, REQUEST_GRADIENT = 4,
            REQUEST_CAMERA = 5, REQUEST_SAVE = 6;
    /**
     * Cycle order for item 105. A scale type not in this list gives indexOf -1, which wraps to
     * CENTER_CROP.
     */
    private static final ImageView.ScaleType[] SCALE_TYPES = {ImageView.ScaleType.CENTER_CROP,
            ImageView.ScaleType.FIT_CENTER, ImageView.ScaleType.FIT_XY, ImageView.ScaleType.CENTER};

    public FrameLayout canvas;
    public ImageView background;
    public SeekBar seekBar;
    public GradientColorSlider colorSlider;
    public RecyclerView gradientList;
    public HorizontalScrollMenuView menu;
    /**
     * null when nothing is picked; otherwise a TextItem or a sticker ImageView on the canvas.
     */
    public View selected;
    /**
     * Set by showMenu; item taps use it as the hundreds part of mode.
     */
    public int currentMenu;
    private List<ArrayList<MenuItem>> menus;
    /**
     * Stays at the last tapped item, even after the menu changes, until another item is tapped.
     */
    private int mode;
    /**
     * The last picked colour, resent when the SeekBar acts as alpha.
     */
    private int color = Color.BLACK;
    /**
     * Raw screen coordinates of the previous touch event; a drag adds the difference to the view's
     * translation.
     */
    private float lastX, lastY;
    private ImagePicker imagePicker = new ImagePicker();

    ImagePicker.Callback callback = new ImagePicker.Callback() {
        @Override
        public void onPickImage(Uri imageUri) {
        }

        @Override
        public void onCropImage(Uri imageUri) {
            // Only the cropped result is used; onPickImage ignores the raw pick.
            if (imageUri != null) {
                PhotoUtils.loadImageWithGlide(getActivityContext(), background, imageUri.getPath());
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stylish_main_text);
        loadBanner(findViewById(R.id.adContainer), getString(R.string.emily_admob_text_banner_id));
        canvas = findViewById(R.id.canvas);
        background = findViewById(R.id.background);
        seekBar = findViewById(R.id.seekBar);
        colorSlider = findViewById(R.id.colorSlider);
        gradientList = findViewById(R.id.gradientList);
        menu = findViewById(R.id.menu);
        canvas.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
        colorSlider.setListener(this);
        gradientList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The gradient list's taps arrive in onClick with an Integer tag, which tells them apart
        // from canvas items.
        gradientList.setAdapter(new SimpleGradientsAdapter(this));
        menu.setOnHSMenuClickListener(this);
        // The position in this list is the menu number used by showMenu and by mode.
        menus = Arrays.asList(MenuManager.getMainMenu(), MenuManager.getBackgroundMenu(), MenuManager.getTextMenuItems(),
                MenuManager.getTextShadowMenu(), MenuManager.getTextBackgroundMenu(), MenuManager.getStickerMenuItems());
        showMenu(MAIN);

        // "imageUri" is tried before "uri"; without either, the background keeps its layout image.
        String path = getIntent().getStringExtra("imageUri");
        if (path == null) {
            path = getIntent().getStringExtra("uri");
        }
        if (path != null) {
            PhotoUtils.loadImageWithGlide(this, background, path);
        }
        // Opens the text prompt at once, so a new text can be typed straight away.
        if (getIntent().getBooleanExtra("isStartClick", false)) {
            showTextEntry(null);
        }
    }

    /**
     * Rebuilds the bar from the chosen list and hides all tools; mode is left as it was.
     */
    public void showMenu(int which) {
        currentMenu = which;
        hideTools();
        menu.removeAllItems();
        for (MenuItem item : menus.get(which)) {
            menu.addItem(item.getText(), item.getIcon(), false);
        }
        menu.showItems();
    }

    private void hideTools() {
        seekBar.setVisibility(View.GONE);
        colorSlider.setVisibility(View.GONE);
        gradientList.setVisibility(View.GONE);
    }

    public void select(View view) {
        selected = view;
        // A TextItem gets the TEXT menu, any other view the STICKER menu, and null the MAIN menu.
        showMenu(view == null ? MAIN : view instanceof TextItem ? TEXT : STICKER);
    }

    @Override
    public void onHSMClick(MenuItem menuItem, int position) {
        // E.g. item 5 of the TEXT menu (2) gives 2 * 100 + 5 = 205.
        mode = currentMenu * 100 + position;
        hideTools();
        // Items of the TEXT, SHADOW and TEXT_BACKGROUND menus appear only after a TextItem was
        // selected or long-pressed.
        TextItem text = selected instanceof TextItem ? (TextItem) selected : null;
        switch (mode) {
            case 0:
                showMenu(BACKGROUND);
                break;
            case 1:
            case 2:
                // Poetry is content 0, quotes content 1.
                startActivityForResult(new Intent(this, PoetryActivity.class).putExtra("content", position - 1), REQUEST_POETRY);
                break;
            case 3:
                startActivityForResult(new Intent(this, ThumbnailActivity.class).putExtra("parent", "stickers"), REQUEST_STICKER);
                break;
            case 4:
                // save runs only from onPermissionGranted once the permission is held.
                askForPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, REQUEST_SAVE);
                break;
            case 100:
                // With no output Uri, the camera returns only a small bitmap in the "data" extra,
                // which REQUEST_CAMERA reads.
                startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
                break;
            case 101:
                // The picked and cropped picture comes back through callback, driven by forwarding
                // onActivityResult to the picker.
                imagePicker.startChooser(this, callback);
                break;
            case 102:
                startActivityForResult(new Intent(this, ThumbnailActivity.class).putExtra("parent", "templates"), REQUEST_TEMPLATE);
                break;
            case 103:
                startActivityForResult(new Intent(this, GradientActivity.class), REQUEST_GRADIENT);
                break;
            // Every colour item shows the slider; with the alpha setting on, the SeekBar also
            // shows and sets the colour's alpha.
            case 104: case 204: case 208: case 301: case 400: case 407: case 502:
                colorSlider.setVisibility(View.VISIBLE);
                if (sharedPreferences.getBoolean(SettingActivity.ALPHA_COLOR, false)) {
                    seekBar.setVisibility(View.VISIBLE);
                }
                break;
            case 105:
                // E.g. FIT_XY is index 2, so (2 + 1) % 4 moves to CENTER.
                background.setScaleType(SCALE_TYPES[(Arrays.asList(SCALE_TYPES).indexOf(background.getScaleType()) + 1) % SCALE_TYPES.length]);
                break;
            // Back items: 106 leaves BACKGROUND for MAIN; 305 and 408 return from SHADOW and
            // TEXT_BACKGROUND to TEXT.
            case 106: case 305: case 408:
                showMenu(mode == 106 ? MAIN : TEXT);
                break;
            case 201:
                showTextEntry(text);
                break;
            case 205: case 501:
                gradientList.setVisibility(View.VISIBLE);
                break;
            case 206:
                showMenu(SHADOW);
                break;
            case 211:
                // Toggles between centred text and text at the top start.
                text.setGravity(text.getGravity() == Gravity.CENTER ? Gravity.TOP | Gravity.START : Gravity.CENTER);
                break;
            case 212: case 503:
                // Moves the item to the end of the canvas's children, so it draws above the
                // others.
                selected.bringToFront();
                break;
            case 213: case 505:
                select(null);
                break;
            case 304:
                text.shadow = false;
                text.update();
                break;
            case 404:
                text.box = !text.box;
                text.update();
                break;
            case 504:
                ((ImageView) selected).setImageBitmap((Bitmap) selected.getTag());
                // Reset puts back the bitmap kept in the tag, full opacity and no tint.
                selected.setAlpha(1f);
                ((ImageView) selected).clearColorFilter();
                break;
            default:
                // Any item not listed uses the SeekBar, read in onProgressChanged under the same
                // mode.
                seekBar.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        // While the slider shows, the SeekBar is the alpha control, so moving it only reapplies
        // the last colour.
        if (colorSlider.getVisibility() == View.VISIBLE) {
            onColorChanged(colorSlider, 0, color);
            return;
        }
        TextItem text = selected instanceof TextItem ? (TextItem) selected : null;
        switch (mode) {
            case 200:
                // E.g. progress 30 gives 40sp, the size addText starts with.
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10 + progress);
                break;
            case 202:
            case 203:
                String folder = mode == 202 ? "fonts/urdu" : "fonts/english";
                try {
                    String[] fonts = getAssets().list(folder);
                    // Maps progress onto the folder's fonts, e.g. 10 fonts at progress 50 give
                    // index 50 * 9 / 100 = 4.
                    text.setTypeface(Typeface.createFromAsset(getAssets(), folder + "/" + fonts[progress * (fonts.length - 1) / 100]));
                } catch (IOException e) {
                    e.printStackTrace();
                }
                break;
            case 207:
                // E.g. progress 25 gives a 5px outline, drawn by TextItem.onDraw.
                text.strokeWidth = progress / 5f;
                break;
            case 209:
                text.setLineSpacing(progress, 1f);
                break;
            case 210: case 500:
                // progress 0 to 100 maps to alpha 0 to 1.
                selected.setAlpha(progress / 100f);
                break;
            case 300:
                text.shadow = true;
                // The radius starts at 1, so a shadow stays visible at progress 0; e.g. 100 gives
                // 26.
                text.shadowRadius = 1 + progress / 4f;
                break;
            case 302:
                text.shadow = true;
                // Centres the offset: progress 0 gives -25, 50 gives 0, 100 gives 25.
                text.shadowDx = progress / 2f - 25;
                break;
            case 303:
                text.shadow = true;
                text.shadowDy = progress / 2f - 25;
                break;
            case 401:
                text.box = true;
                // Scales to 0..255, e.g. 50 gives 127.
                text.boxAlpha = progress * 255 / 100;
                break;
            case 402:
                text.box = true;
                text.paddingX = progress;
                break;
            case 403:
                text.box = true;
                text.paddingY = progress;
                break;
            case 405:
                text.box = true;
                text.corner = progress;
                break;
            case 406:
                text.box = true;
                // Integer division, e.g. progress 12 gives a 2px outline.
                text.outlineWidth = progress / 5;
                break;
        }
        if (text != null) {
            // Applies the changed fields to the shadow layer, box and padding, then redraws.
            text.update();
        }
    }

    /**
     * With the alpha colour setting on, the colour keeps the SeekBar's alpha; off, it is opaque.
     */
    @Override
    public void onColorChanged(View view, int position, int pickedColor) {
        color = pickedColor;
        // E.g. progress 50 gives 127 << 24, so alpha 0x7F over the picked RGB. With the setting
        // off, the alpha byte is forced to 0xFF.
        int c = sharedPreferences.getBoolean(SettingActivity.ALPHA_COLOR, false)
                ? (seekBar.getProgress() * 255 / 100) << 24 | (pickedColor & 0xFFFFFF) : pickedColor | 0xFF000000;
        TextItem text = selected instanceof TextItem ? (TextItem) selected : null;
        switch (mode) {
            case 104:
                background.setImageDrawable(new ColorDrawable(c));
                break;
            case 204:
                // Drops any gradient set through 205, so the plain colour shows.
                text.getPaint().setShader(null);
                text.setTextColor(c);
                break;
            case 208:
                text.strokeColor = c;
                break;
            case 301:
                text.shadow = true;
                text.shadowColor = c;
                break;
            case 400:
                text.box = true;
                text.boxColor = c;
                break;
            case 407:
                text.box = true;
                text.outlineColor = c;
                break;
            case 502:
                ((ImageView) selected).setColorFilter(c, PorterDuff.Mode.SRC_IN);
                break;
        }
        if (text != null) {
            text.update();
        }
    }

    /**
     * Taps on the canvas select nothing; taps on the gradient list carry the gradient's index.
     */
    @Override
    public void onClick(View view) {
        if (view == canvas) {
            select(null);
        } else if (view.getTag() instanceof Integer) {
            // Index into getTwoColorGradients, built afresh on each tap.
            int index = (Integer) view.getTag();
            // 205 applies the gradient to text; every other mode textures the selected sticker.
            if (mode == 205) {
                TextItem text = (TextItem) selected;
                // The shader is sized to the text's current width and height, so the gradient
                // spans the laid-out text.
                text.getPaint().setShader(Gradients.getTwoColorGradients().get(index).getTextShader(text.getWidth(), text.getHeight()));
                text.invalidate();
            } else {
                Bitmap sticker = (Bitmap) selected.getTag();
                // A mutable copy, so the original kept in the tag stays intact for later textures
                // and reset.
                Bitmap textured = sticker.copy(Bitmap.Config.ARGB_8888, true);
                Paint paint = new Paint();
                paint.setShader(Gradients.getTwoColorGradients().get(index).getTextShader(sticker.getWidth(), sticker.getHeight()));
                // drawPaint floods the whole bitmap, and SRC_IN keeps the gradient only where the
                // sticker has pixels.
                paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
                new Canvas(textured).drawPaint(paint);
                ((ImageView) selected).setImageBitmap(textured);
            }
        } else {
            // Any other clicked view is a canvas item.
            select(view);
        }
    }

    /**
     * A long press on a text shows its background menu.
     */
    @Override
    public boolean onLongClick(View view) {
        // Set directly rather than through select, so the TEXT menu is not shown over the box
        // menu.
        selected = view;
        showMenu(TEXT_BACKGROUND);
        return true;
    }

    /**
     * Drags an item; a press without a move still reaches its click and long click.
     */
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean move = event.getActionMasked() == MotionEvent.ACTION_MOVE;
        if (move) {
            view.setTranslationX(view.getTranslationX() + event.getRawX() - lastX);
            view.setTranslationY(view.getTranslationY() + event.getRawY() - lastY);
            // A drag must not end in the long-press box menu.
            view.cancelLongPress();
        }
        // Updated on every event, including the down, so the first move measures from where the
        // finger went down.
        lastX = event.getRawX();
        lastY = event.getRawY();
        // E.g. a move from raw x 300 to 340 adds 40px to translationX.
        return move;
    }

    private void addItem(View item) {
        item.setOnClickListener(this);
        item.setOnTouchListener(this);
        // Each new item starts centred on the canvas at its own content size.
        canvas.addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        // The new item becomes selected at once, showing its menu.
        select(item);
    }

    public void addText(String value) {
        TextItem text = new TextItem(this);
        text.setText(value);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 40);
        text.setTextColor(Color.BLACK);
        // New texts start with this bundled font until a font item changes it.
        text.setTypeface(Typeface.createFromAsset(getAssets(), "fonts/urdu/mehrnastaleeq.ttf"));
        text.setOnLongClickListener(this);
        addItem(text);
    }

    public void addSticker(Bitmap bitmap) {
        ImageView sticker = new ImageView(this);
        sticker.setImageBitmap(bitmap);
        // The bitmap as added, for Texture and Reset.
        sticker.setTag(bitmap);
        addItem(sticker);
    }

    /**
     * Asks for a text: a new one when target is null, else the target's new wording.
     */
    public void showTextEntry(final TextItem target) {
        final EditText editText = new EditText(this);
        if (target != null) {
            editText.setText(target.getText());
        }
        // The setting defaults to on, so Urdu is hinted to the keyboard unless turned off.
        if (sharedPreferences.getBoolean(SettingActivity.URDU_KEYBOARD, true)) {
            editText.setImeHintLocales(new LocaleList(new Locale("ur")));
        }
        new AlertDialog.Builder(this)
                .setView(editText)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        String value = editText.getText().toString().trim();
                        // Text that is empty after trimming is ignored, so no blank item is added
                        // and an existing text keeps its old wording.
                        if (value.isEmpty()) {
                            return;
                        }
                        if (target == null) {
                            addText(value);
                        } else {
                            target.setText(value);
                        }
                    }
                })
                .setNegativeButton("Cancel", null)
                .show();
    }

    @Override
    public void onPermissionGranted(int requestCode) {
        super.onPermissionGranted(requestCode);
        if (requestCode == REQUEST_SAVE) {
            // Only the save request is handled here; other codes reach nothing.
            save();
        }
    }

    /**
     * Draws the canvas into a PNG in the My work folder and shows it.
     */
    private void save() {
        // A bitmap the size of the canvas; draw renders the background and every child into it.
        Bitmap bitmap = Bitmap.createBitmap(canvas.getWidth(), canvas.getHeight(), Bitmap.Config.ARGB_8888);
        canvas.draw(new Canvas(bitmap));
        // Folder under the shared Pictures folder, named after the app with its spaces removed.
        File folder = new File(FileUtil.getFolderName(getString(R.string.app_name).replace(" ", "")));
        folder.mkdirs();
        // A millisecond timestamp keeps each saved file's name distinct.
        File file = new File(folder, System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
            // If writing fails, the details screen is not opened.
            return;
        }
        startActivity(new Intent(this, ImageeDetailsActivity.class).putExtra("ImgUrl", file.getPath()));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded before the result check, so the picker also sees cancelled results and its own
        // requests.
        imagePicker.onActivityResult(this, requestCode, resultCode, data);
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        switch (requestCode) {
            case REQUEST_POETRY:
                addText(data.getStringExtra("poetry"));
                break;
            case REQUEST_STICKER:
                // Custom stickers come back as PNG bytes and bundled ones as asset paths, both
                // under "ImageNam".
                if (data.getBooleanExtra("isCustom", false)) {
                    byte[] bytes = data.getByteArrayExtra("ImageNam");
                    addSticker(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                } else {
                    try {
                        addSticker(BitmapFactory.decodeStream(getAssets().open(data.getStringExtra("ImageNam"))));
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                break;
            case REQUEST_TEMPLATE:
                PhotoUtils.loadImageWithGlide(this, background, "assets://" + data.getStringExtra("ImageNam"));
                break;
            case REQUEST_GRADIENT:
                // Index 0 means a web gradient chosen by "gradientId"; otherwise the bundle
                // carries the keys written by getGradientBundle.
                if (data.getIntExtra("index", 0) == 0) {
                    background.setImageDrawable(Gradients.getWebGradientDrawable(data.getIntExtra("gradientId", 0)));
                } else {
                    Bundle bundle = data.getBundleExtra("bundle");
                    GradientsBackground gradient = new GradientsBackground(this);
                    gradient.setOrientation(bundle.getInt("orientation"));
                    gradient.setStartColor(bundle.getInt("startColor"));
                    gradient.setEndColor(bundle.getInt("endColor"));
                    background.setImageDrawable(gradient.generate());
                }
                break;
            case REQUEST_CAMERA:
                // The camera's small bitmap from the "data" extra.
                background.setImageBitmap((Bitmap) data.getExtras().get("data"));
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The base class runs onPermissionGranted, and the picker gets its own permission results.
        imagePicker.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
    }

    /**
     * A text on the canvas with an outline, a shadow and a background box.
     */
    public static class TextItem extends AppCompatTextView {
        /**
         * Shadow and box stay off until one of their items is used; strokeWidth 0 means no
         * outline.
         */
        public float strokeWidth, shadowRadius = 5, shadowDx = 3, shadowDy = 3;
        public int strokeColor = Color.WHITE, shadowColor = Color.GRAY, boxColor = Color.YELLOW, boxAlpha = 255,
                paddingX = 10, paddingY = 10, corner, outlineWidth, outlineColor = Color.BLACK;
        public boolean shadow, box;

        public TextItem(Context context) {
            super(context);
            // Applying the fields here gives every new text its 10px padding from the start.
            update();
        }

        public void update() {
            // A zero radius removes the shadow layer, which is how a shadow is switched off.
            setShadowLayer(shadow ? shadowRadius : 0, shadowDx, shadowDy, shadowColor);
            GradientDrawable drawable = new GradientDrawable();
            drawable.setColor(boxColor);
            // The drawable's alpha is applied on top of any alpha already in boxColor.
            drawable.setAlpha(boxAlpha);
            drawable.setCornerRadius(corner);
            drawable.setStroke(outlineWidth, outlineColor);
            // With box off, the text has no background at all.
            setBackground(box ? drawable : null);
            setPadding(paddingX, paddingY, paddingX, paddingY);
            invalidate();
        }

        /**
         * The outline is the text's layout drawn once more in stroke style under the text.
         */
        @Override
        protected void onDraw(Canvas canvas) {
            if (strokeWidth > 0 && getLayout() != null) {
                TextPaint paint = getPaint();
                // The gradient shader is set aside so the outline draws in strokeColor, then
                // restored so the fill keeps its gradient.
                Shader shader = paint.getShader();
                paint.setShader(null);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(strokeWidth);
                paint.setColor(strokeColor);
                canvas.save();
                // Moves to where TextView draws its layout, so the outline lines up with the
                // filled glyphs.
                canvas.translate(getCompoundPaddingLeft(), getExtendedPaddingTop());
                getLayout().draw(canvas);
                canvas.restore();
                // The paint is shared with super.onDraw, so it must be back to FILL before the
                // text is drawn.
                paint.setStyle(Paint.Style.FILL);
                paint.setShader(shader);
            }
            // The filled text is drawn over the outline, leaving only the outer part of the stroke
            // visible.
            super.onDraw(canvas);
        }
    }
}
