/*
 * Builds a gallery page from the arguments that newInstance packs, so the page can be rebuilt from
 * its Bundle. onCreateView fills in the title and caption, applies the visible flag and asks the
 * gallery's shared BitmapLoader for the photo. A cached bitmap is shown at once without a fade;
 * otherwise onBitmapLoaded shows it later with a fade. A tap calls GalleryActivity.toggleInfo,
 * which calls setInfoVisible on every live page.
 */
package com.mivorio.dev421413.app575562;

import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * One gallery page: the photo at an asset path in an ImageViewTouch, with its title and caption
 * below it while the info is visible. A tap on the photo toggles the gallery's info.
 */
public final class PhotoViewerFragment extends Fragment implements BitmapCallback, View.OnClickListener {

    /**
     * Keys into the arguments Bundle: newInstance writes them and onCreateView and getFile read
     * them.
     */
    private static final String ARG_FILE = "file";
    private static final String ARG_TITLE = "title";
    private static final String ARG_CAPTION = "caption";
    private static final String ARG_VISIBLE = "visible";
    private static final String ARG_VIEWER_MODE = "viewerMode";

    private ImageViewTouch photoView;
    private View infoView;

    /**
     * The values travel as fragment arguments rather than constructor parameters, so they survive
     * when the FragmentManager recreates the fragment.
     */
    public static PhotoViewerFragment newInstance(String file, String title, String caption, boolean visible, int viewerMode) {
        Bundle args = new Bundle();
        args.putString(ARG_FILE, file);
        args.putString(ARG_TITLE, title);
        args.putString(ARG_CAPTION, caption);
        args.putBoolean(ARG_VISIBLE, visible);
        args.putInt(ARG_VIEWER_MODE, viewerMode);
        PhotoViewerFragment fragment = new PhotoViewerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    final String getFile() {
        // GalleryActivity also calls this to open the asset when setting the wallpaper.
        return getArguments().getString(ARG_FILE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final Bundle args = getArguments();
        final View view = inflater.inflate(R.layout.photo_viewer, container, false);
        photoView = view.findViewById(R.id.photo);
        infoView = view.findViewById(R.id.photo_info);
        ((TextView) view.findViewById(R.id.photo_title)).setText(args.getString(ARG_TITLE));
        ((TextView) view.findViewById(R.id.photo_caption)).setText(args.getString(ARG_CAPTION));
        // Runs after infoView has been found, because setInfoVisible does nothing while infoView
        // is null.
        setInfoVisible(args.getBoolean(ARG_VISIBLE));
        photoView.setOnClickListener(this);

        // A cached photo shows at once; otherwise onBitmapLoaded brings it later.
        final BitmapDrawable cached = ((GalleryActivity) getActivity()).loader.loadBitmap(getFile(), this);
        if (cached != null) {
            // An identity matrix means no rotation, and false skips the fade because the photo
            // appears together with the page.
            photoView.setImage(cached.getBitmap(), new Matrix(), false);
        }
        return view;
    }

    @Override
    public void onBitmapLoaded(BitmapDrawable photo) {
        // A callback that arrives while photoView is unset shows nothing.
        if (photoView != null) {
            photoView.setImage(photo.getBitmap(), new Matrix(), true);
        }
    }

    @Override
    public void onClick(View view) {
        ((GalleryActivity) getActivity()).toggleInfo();
    }

    final void setInfoVisible(boolean visible) {
        if (infoView != null) {
            // GONE rather than INVISIBLE, so the hidden info takes no space in the layout.
            infoView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }
}
