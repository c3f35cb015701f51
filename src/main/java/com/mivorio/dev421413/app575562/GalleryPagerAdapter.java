/*
 * Builds one PhotoViewerFragment for each entry in the photo-files string array, pairing it with
 * the title and caption at the same index. It keeps weak references to the fragments it
 * instantiated, so getCachedFragment can return a live one by position. The
 * FragmentStatePagerAdapter base class drives instantiateItem, which may call getItem, and
 * destroyItem clears that position's reference.
 */
package com.mivorio.dev421413.app575562;

import android.content.res.Resources;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public final class GalleryPagerAdapter extends FragmentStatePagerAdapter {

    final Gallery82469 gallery;
    /**
     * Weak references let destroyed fragments be collected; a missing or cleared entry makes
     * getCachedFragment return null.
     */
    private Map<Integer, WeakReference<Fragment>> fragmentRefs = new HashMap<>();

    public GalleryPagerAdapter(final Gallery82469 parent, final FragmentManager fragmentManager) {
        super(fragmentManager);
        gallery = parent;
    }

    public final Fragment getCachedFragment(final int position)
    {
        WeakReference<Fragment> ref = fragmentRefs.get(position);
        return ref == null ? null : ref.get();
    }

    @Override
    public final void destroyItem(final ViewGroup container, final int position, final Object object) {
        super.destroyItem(container, position, object);
        WeakReference<Fragment> ref = fragmentRefs.get(position);
        if (ref != null) ref.clear();
    }

    @Override
    public final int getCount() {

        // Re-reads the array on each call. getItem indexes titles and captions by the same
        // position, so both arrays need at least this many entries.
        return gallery.getResources().getStringArray(R.array.Gallery82469_photo_files).length;
    }

    @Override
    public final Fragment getItem(final int idx) {
        Fragment result = null;
        final Resources resources = gallery.getResources();
        if (resources != null) {
            final String[] files = resources.getStringArray(R.array.Gallery82469_photo_files);
            final String[] titles =  resources.getStringArray(R.array.Gallery82469_photo_titles);
            final String[] captions = resources.getStringArray(R.array.Gallery82469_photo_captions);
            if (files != null && titles != null && captions != null) {

                // The path is built under a fixed folder, e.g. a file entry "a.jpg" becomes
                // Gallery82469/gallery_575562_421413_82469/a.jpg.
                String filePath = "Gallery82469/gallery_575562_421413_82469/" + files[idx];
                result = PhotoViewerFragment.newInstance(filePath, titles[idx], captions[idx], gallery.infoVisible, gallery.viewerOptions);
            }
        }
        return result;
    }

    @Override
    public final Object instantiateItem(final ViewGroup container, final int idx) {
        Object itemRef = super.instantiateItem(container, idx);
        if (itemRef != null) {
            // Assumes every item is a PhotoViewerFragment, the only type getItem creates.
            PhotoViewerFragment fragment = (PhotoViewerFragment)itemRef;
            WeakReference<Fragment> ref = fragmentRefs.get(idx);
            if (ref != null) ref.clear();
            fragmentRefs.put(idx, new WeakReference<Fragment>(fragment));
        }
        return itemRef;
    }
}
