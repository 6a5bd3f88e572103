/*
 * Stand-in for the navigation drawer library's activity (the library is not served): a small
 * working drawer with only the members that this app calls. init(Bundle) is the subclass's set-up;
 * sections added with addSection() fill the list and addBottomSection() the bottom list; the first
 * section is shown at start and a tapped one is shown with its title; setFragmentChild shows a
 * fragment one level down, and back or the up arrow returns.
 */
package it.neokree.materialnavigationdrawer;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import it.neokree.materialnavigationdrawer.elements.MaterialSection;

public abstract class MaterialNavigationDrawer extends Activity
        implements FragmentManager.OnBackStackChangedListener, AdapterView.OnItemClickListener {

    /** Fixed, so that fragments restored after a configuration change find their container. */
    private static final int CONTENT_ID = 0x00d0a001;

    /** Title of the section shown; each level below keeps its title as its back stack entry's name. */
    private CharSequence sectionTitle;
    private DrawerLayout drawer;
    private LinearLayout drawerPane;
    private ImageView header;
    private ArrayAdapter<MaterialSection> sections;
    private ArrayAdapter<MaterialSection> bottomSections;
    private int upIndicator;

    public abstract void init(Bundle savedInstanceState);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        drawer = new DrawerLayout(this);
        FrameLayout content = new FrameLayout(this);
        content.setId(CONTENT_ID);
        drawer.addView(content, new DrawerLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        drawerPane = new LinearLayout(this);
        drawerPane.setOrientation(LinearLayout.VERTICAL);
        drawerPane.setBackgroundColor(0xFFFFFFFF);
        header = new ImageView(this);
        header.setScaleType(ImageView.ScaleType.CENTER_CROP);
        drawerPane.addView(header, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, dp(140)));
        sections = new SectionAdapter();
        bottomSections = new SectionAdapter();
        drawerPane.addView(sectionList(sections), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        drawerPane.addView(sectionList(bottomSections), new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        drawer.addView(drawerPane, new DrawerLayout.LayoutParams(
                dp(280), ViewGroup.LayoutParams.MATCH_PARENT, Gravity.START));
        setContentView(drawer);

        if (getActionBar() != null) {
            getActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getFragmentManager().addOnBackStackChangedListener(this);
        init(savedInstanceState);
        if (sections.getCount() > 0) {
            showSection(sections.getItem(0));
        }
    }

    public MaterialSection newSection(String title, Drawable icon, Fragment fragment) {
        return new MaterialSection(title, icon, fragment);
    }

    public void addSection(MaterialSection section) {
        sections.add(section);
    }

    public void addBottomSection(MaterialSection section) {
        bottomSections.add(section);
    }

    public void setDrawerHeaderImage(Drawable headerImage) {
        header.setImageDrawable(headerImage);
    }

    /** Shows fragment one level down; back or the up arrow returns to the one shown before. */
    public void setFragmentChild(Fragment fragment, String title) {
        getFragmentManager().beginTransaction().replace(CONTENT_ID, fragment)
                .addToBackStack(title).commit();
        setTitle(title);
        updateUpIndicator(getFragmentManager().getBackStackEntryCount() + 1);
    }

    /** Replaces the fragment shown, at the same level. */
    public void setFragment(Fragment fragment, String title) {
        if (getFragmentManager().getBackStackEntryCount() > 0
                && getFragmentManager().popBackStackImmediate()) {
            setFragmentChild(fragment, title);
        } else {
            getFragmentManager().beginTransaction().replace(CONTENT_ID, fragment).commit();
            sectionTitle = title;
            setTitle(title);
        }
    }

    public void setHomeAsUpIndicator(int upIndicatorResource) {
        upIndicator = upIndicatorResource;
        updateUpIndicator(getFragmentManager().getBackStackEntryCount());
    }

    /**
     * Ignored here, so back closes the drawer or else falls to Activity, which pops one fragment
     * level. In the library the pattern chooses what back does, such as returning to the first
     * section.
     */
    public void setBackPattern(int backPattern) {
    }

    /**
     * Empty here; in the library this stops the drawer from opening by itself on the first
     * launches.
     */
    public void disableLearningPattern() {
    }

    /** Called when the up arrow takes the user one level back. */
    public void onHomeAsUpSelected() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(item);
        }
        if (getFragmentManager().getBackStackEntryCount() > 0) {
            getFragmentManager().popBackStack();
            onHomeAsUpSelected();
        } else if (drawer.isDrawerOpen(drawerPane)) {
            drawer.closeDrawer(drawerPane);
        } else {
            drawer.openDrawer(drawerPane);
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        if (drawer.isDrawerOpen(drawerPane)) {
            drawer.closeDrawer(drawerPane);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onBackStackChanged() {
        int depth = getFragmentManager().getBackStackEntryCount();
        setTitle(depth == 0 ? sectionTitle : getFragmentManager().getBackStackEntryAt(depth - 1).getName());
        updateUpIndicator(depth);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        showSection((MaterialSection) parent.getItemAtPosition(position));
        drawer.closeDrawer(drawerPane);
    }

    private void showSection(MaterialSection section) {
        getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getFragmentManager().beginTransaction().replace(CONTENT_ID, section.fragment).commit();
        sectionTitle = section.title;
        setTitle(section.title);
    }

    private void updateUpIndicator(int depth) {
        if (getActionBar() != null) {
            getActionBar().setHomeAsUpIndicator(depth > 0 ? upIndicator : 0);
        }
    }

    private ListView sectionList(ArrayAdapter<MaterialSection> adapter) {
        ListView list = new ListView(this);
        list.setAdapter(adapter);
        list.setOnItemClickListener(this);
        return list;
    }

    private int dp(int value) {
        return (int) (value * getResources().getDisplayMetrics().density);
    }

    /** Shows each section's title beside its icon. */
    private class SectionAdapter extends ArrayAdapter<MaterialSection> {
        SectionAdapter() {
            super(MaterialNavigationDrawer.this, android.R.layout.simple_list_item_1);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = (TextView) super.getView(position, convertView, parent);
            Drawable icon = getItem(position).icon;
            if (icon != null) {
                icon.setBounds(0, 0, dp(32), dp(32));
            }
            view.setCompoundDrawables(icon, null, null, null);
            view.setCompoundDrawablePadding(dp(16));
            return view;
        }
    }
}
