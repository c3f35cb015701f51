/*
 * Supplies a ViewPager with one PhotoViewerFragment per photo named in this gallery's string-array
 * resources. The pager calls getItem to build a page. instantiateItem then records the returned
 * fragment in a position-keyed map of weak references, and destroyItem clears that reference when
 * the page is dropped. getFragment reads the map so other code can reach a live page without
 * holding it in memory.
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

public final class Gallery82471PagerAdapter extends FragmentStatePagerAdapter {

    /**
     * Cleared references stay in the map rather than being removed, so a present key can still
     * lead to null.
     */
    private Map<Integer, WeakReference<Fragment>> fragments = new HashMap<>();

    final Gallery82471 gallery;

    public Gallery82471PagerAdapter(Gallery82471 gallery, FragmentManager fragmentManager) {
        super(fragmentManager);
        this.gallery = gallery;
    }

    public final Fragment getFragment(int position) {
        WeakReference<Fragment> ref = this.fragments.get(position);
        if (ref != null){
            return ref.get();
        }
        return null;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        WeakReference<Fragment> ref = this.fragments.get(position);
        if (ref != null){
            ref.clear();
        }
    }

    @Override
    public final int getCount() {
        Resources res = this.gallery.getResources();
        return res.getStringArray(R.array.Gallery82471_photo_files).length;
    }
    @Override
    public final Fragment getItem(int position) {
        Resources resources=this.gallery.getResources();
        if (resources != null)
        {
            String[] files=resources.getStringArray(R.array.Gallery82471_photo_files);
            String[] titles=resources.getStringArray(R.array.Gallery82471_photo_titles);
            String[] captions=resources.getStringArray(R.array.Gallery82471_photo_captions);
            if (files != null && titles != null && captions != null)
            {
                // The path is this gallery's asset folder prefix plus the listed file name. Titles
                // and captions are read at the same index, so each array needs at least as many
                // entries as the file list that getCount measures.
                String file="Gallery82471/gallery_575562_421413_82471/" + files[position];
                String title=titles[position];
                String caption=captions[position];
                return PhotoViewerFragment.newInstance(file,title,caption,this.gallery.infoVisible,this.gallery.viewerOptions);
            }
        }
        // Null comes back only when resources are unavailable or one of the three array lookups
        // yields null.
        return null;
    }
    @Override
    public final Object instantiateItem(ViewGroup container, int position){
        Object obj = super.instantiateItem(container, position);
        if (obj != null){
            // The cast holds because every page the pager holds was built by getItem as a
            // PhotoViewerFragment.
            PhotoViewerFragment fragment = (PhotoViewerFragment)obj;
            WeakReference<Fragment> ref=this.fragments.get(position);
            // Any earlier reference for this position is cleared before it is replaced, so a stale
            // page can no longer be reached through it.
            if (ref != null){
                ref.clear();
            }
            this.fragments.put(position, new WeakReference<Fragment>(fragment));
        }
        return obj;
    }

}
