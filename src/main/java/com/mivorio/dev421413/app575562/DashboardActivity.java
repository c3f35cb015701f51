/*
 * Hosts the launcher list. onCreate builds a DashboardAdapter, and AdManager hears each lifecycle
 * step after super has run. A tap uses the row position as an index into two resource arrays, one
 * of class names and one of titles, and ActivityLauncher opens the result. The adapter refreshes
 * its resources on a configuration change and is recycled before the activity is destroyed.
 */
package com.mivorio.dev421413.app575562;

import android.app.ListActivity;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

/**
 * The launcher: lists the app's screens and opens the one tapped.
 */
public final class DashboardActivity extends ListActivity implements ClassNamesProvider {

    private DashboardAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AdManager.dispatchCreate(this);
        adapter = new DashboardAdapter(this);
        setListAdapter(adapter);
    }

    @Override
    protected void onStart() {
        super.onStart();
        AdManager.dispatchStart(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AdManager.dispatchResume(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adapter.refreshResources(this);
    }

    @Override
    protected void onDestroy() {
        adapter.recycle();
        super.onDestroy();
    }

    @Override
    public String[] getClassNamesArray(Context context) {
        return context.getResources().getStringArray(R.array.activity_000_classes);
    }

    @Override
    protected void onListItemClick(ListView list, View row, int position, long id) {
        // Titles and class names are parallel arrays that share the row position as their index,
        // so both must keep the same order and length. In the test, row 3 opens Gallery82472.
        final String title = getResources().getStringArray(R.array.activity_000_titles)[position];
        ActivityLauncher.launchActivityByName(this, getClassNamesArray(this)[position], title);
    }
}
