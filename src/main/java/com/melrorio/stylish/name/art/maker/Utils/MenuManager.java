/*
 * Builds the fixed icon-and-label item lists for the app's horizontal scroll menus: the main bar,
 * background, text, sticker, text background and text shadow menus. Each call creates a new
 * ArrayList, so a caller may change its copy without affecting later calls. An item's index is set
 * only by the order of the add calls. Inserting or moving an entry therefore shifts the index of
 * every entry after it. Every list except the main menu ends with a "Hide" item that uses the
 * btn_done icon.
 */
package com.melrorio.stylish.name.art.maker.Utils;

import com.darwindeveloper.horizontalscrollmenulibrary.extras.MenuItem;
import com.melrorio.stylish.name.art.maker.R;

import java.util.ArrayList;

public class MenuManager {
    /**
     * The main bar has five items, indexed from 0 for "Background" to 4 for "Save"; unlike the
     * other lists, it has no "Hide" entry.
     */
    public static ArrayList<MenuItem> getMainMenu(){
        ArrayList<MenuItem> arList = new ArrayList<>();
        arList.add(new MenuItem(R.drawable.background_temp,"Background"));
        arList.add(new MenuItem(R.drawable.poetry_menu,"Poetry"));
        arList.add(new MenuItem(R.drawable.aqwal_e_zareen,"Quotes"));
        arList.add(new MenuItem(R.drawable.shape_menu,"Stickers"));
        arList.add(new MenuItem(R.drawable.save_menu,"Save"));
        return arList;
    }
    /**
     * There are seven items, from 0 for "Camera" to 6 for "Hide"; "Scale" at index 5 sits just
     * before "Hide".
     */
    public static ArrayList<MenuItem> getBackgroundMenu(){
        ArrayList<MenuItem> arList = new ArrayList<>();
        arList.add(new MenuItem(R.drawable.camera_menu,"Camera"));
        arList.add(new MenuItem(R.drawable.gallery_menu_,"Gallery"));
        arList.add(new MenuItem(R.drawable.templates_menu,"Templates"));
        arList.add(new MenuItem(R.drawable.gradient_menu,"Gradient"));
        arList.add(new MenuItem(R.drawable.solid_start_menu,"Color"));
        arList.add(new MenuItem(R.drawable.scale_type,"Scale"));
        arList.add(new MenuItem(R.drawable.btn_done,"Hide"));
        return arList;
    }
    /**
     * This is the longest list, with fourteen items, indexed from 0 for "Scale" to 13 for "Hide".
     * Indexes 2 and 3 both carry the label "Fonts" and differ only in icon, so the label alone
     * does not tell them apart. The "Scale" entry here uses the background_ icon rather than the
     * scale_type icon of the background menu.
     */
    public static ArrayList<MenuItem> getTextMenuItems(){
        ArrayList<MenuItem> arList = new ArrayList<>();
        arList.add(new MenuItem(R.drawable.background_,"Scale"));
        arList.add(new MenuItem(R.drawable.edit_text,"Edit"));
        arList.add(new MenuItem(R.drawable.font,"Fonts"));
        arList.add(new MenuItem(R.drawable.eng_fonts_icon,"Fonts"));
        arList.add(new MenuItem(R.drawable.color_overlay,"Color"));
        arList.add(new MenuItem(R.drawable.gradient_menu,"Gradient"));
        arList.add(new MenuItem(R.drawable.text_shadow,"Shadow"));
        arList.add(new MenuItem(R.drawable.stroke_,"Stroke"));
        arList.add(new MenuItem(R.drawable.stroke_color_menu,"S Color"));
        arList.add(new MenuItem(R.drawable.line_space,"Spacing"));
        arList.add(new MenuItem(R.drawable.opacity,"Opacity"));
        arList.add(new MenuItem(R.drawable.center_align,"Center"));
        arList.add(new MenuItem(R.drawable.sendto_menu,"Top"));
        arList.add(new MenuItem(R.drawable.btn_done,"Hide"));
        return arList;
    }
    /**
     * There are six items, from 0 for "Opacity" to 5 for "Hide". "Texture" at index 1 reuses the
     * gradient_menu icon that the text and background menus label "Gradient".
     */
    public static ArrayList<MenuItem> getStickerMenuItems(){
        ArrayList<MenuItem> arList = new ArrayList<>();
        arList.add(new MenuItem(R.drawable.opacity,"Opacity"));
        arList.add(new MenuItem(R.drawable.gradient_menu,"Texture"));
        arList.add(new MenuItem(R.drawable.color_overlay,"Color"));
        arList.add(new MenuItem(R.drawable.sendto_menu,"Top"));
        arList.add(new MenuItem(R.drawable.reset_all,"Reset"));
        arList.add(new MenuItem(R.drawable.btn_done,"Hide"));
        return arList;
    }
    /**
     * There are nine items, from 0 for "Bg Color" to 8 for "Hide". The opacity icon appears here
     * under the label "Alpha", while the text and sticker menus label it "Opacity".
     */
    public static ArrayList<MenuItem> getTextBackgroundMenu(){
        ArrayList<MenuItem> arList = new ArrayList<>();
        arList.add(new MenuItem(R.drawable.text_background_color,"Bg Color"));
        arList.add(new MenuItem(R.drawable.opacity,"Alpha"));
        arList.add(new MenuItem(R.drawable.width_menu,"Width"));
        arList.add(new MenuItem(R.drawable.height_menu,"Height"));
        arList.add(new MenuItem(R.drawable.rectangle_menu,"Rectangle"));
        arList.add(new MenuItem(R.drawable.round_corner_menu,"Corner"));
        arList.add(new MenuItem(R.drawable.outline_rectangle_meu,"Outline"));
        arList.add(new MenuItem(R.drawable.outline_rect_color_menu,"O Color"));
        arList.add(new MenuItem(R.drawable.btn_done,"Hide"));
        return arList;
    }
    /**
     * There are six items, from 0 for "Blur" to 5 for "Hide". The "Width" and "Height" entries
     * reuse the same icons as the text background menu.
     */
    public static ArrayList<MenuItem> getTextShadowMenu(){
        ArrayList<MenuItem> arList = new ArrayList<>();
        arList.add(new MenuItem(R.drawable.drop_shadow_menu,"Blur"));
        arList.add(new MenuItem(R.drawable.drop_shadow_color_menu,"Color"));
        arList.add(new MenuItem(R.drawable.width_menu,"Width"));
        arList.add(new MenuItem(R.drawable.height_menu,"Height"));
        arList.add(new MenuItem(R.drawable.delete,"Delete"));
        arList.add(new MenuItem(R.drawable.btn_done,"Hide"));
        return arList;
    }
}
