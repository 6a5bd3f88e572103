/*
 * Stand-in for the navigation drawer library's section (the library is not served): a title, an
 * icon and the fragment that the section shows.
 */
package it.neokree.materialnavigationdrawer.elements;

import android.app.Fragment;
import android.graphics.drawable.Drawable;

public class MaterialSection {
    public final String title;
    public final Drawable icon;
    public final Fragment fragment;

    public MaterialSection(String title, Drawable icon, Fragment fragment) {
        this.title = title;
        this.icon = icon;
        this.fragment = fragment;
    }

    @Override
    public String toString() {
        return title;
    }
}
