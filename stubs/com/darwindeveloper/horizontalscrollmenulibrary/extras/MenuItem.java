package com.darwindeveloper.horizontalscrollmenulibrary.extras;

/** Replacement for the horizontal scroll menu's item: a drawable id, a title and a selected flag. */
public class MenuItem {

    private final int icon;
    private final String text;
    private boolean selected;

    public MenuItem(int icon, String text) {
        this.icon = icon;
        this.text = text;
    }

    public int getIcon() {
        return icon;
    }

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
