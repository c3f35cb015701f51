/*
 * Fills a dashboard list where each row shows a title and a subtitle, taken by position from two
 * string arrays, and a thumbnail icon fetched through IconLoader. getView reuses rows through a
 * ViewHolder stored as the row's tag. A cached icon is shown at once; otherwise an IconRequest is
 * queued under the queue's lock, a worker thread is made sure to be running, and the image stays
 * blank meanwhile. recycle and refreshResources pass lifecycle events on to the loader.
 */
package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

public class DashboardAdapter extends BaseAdapter {
    private String[] titles;
    private String[] subtitles;
    private TypedArray typedArray;
    private final boolean showSubtitles;
    private int accentColor;

    protected final LayoutInflater inflater;
    protected int layoutRes;
    protected int thumbnailId;
    protected int titleId;
    protected int subtitleId;

    private IconLoader imageLoader = null;
    private Bitmap placeholder = null;
    private final Context context;

    public DashboardAdapter(Context scope)
    {
        context = scope;
        inflater = LayoutInflater.from(scope);
        layoutRes = R.layout.mivorio_dashboard_list_row;
        thumbnailId = R.id.dashboard_thumbnail;
        titleId = R.id.dashboard_title;
        subtitleId = R.id.dashboard_subtitle;
        showSubtitles = true;
        final Resources resources = scope.getResources();
        // Without resources, the arrays and the icon loader stay null and only the fallback accent
        // colour is set.
        if (resources != null)
        {
            titles = resources.getStringArray(R.array.activity_000_titles);
            // Titles and subtitles are matched by index, and getCount uses titles, so subtitles
            // needs at least as many entries.
            subtitles = resources.getStringArray(R.array.activity_000_subtitles);

            imageLoader = new IconLoader(new LruIconCache(scope), scope);

            try
            {
                // A missing colour resource falls back to the same fixed value that is used when
                // there are no resources at all.
                accentColor = resources.getColor(R.color.secondary_color);
            }
            catch (Resources.NotFoundException nfe)
            {
                accentColor = 0xFF0084C1;
            }
        }
        else
        {
            accentColor = 0xFF0084C1;
        }
    }

    /**
     * Frees the typed array if one is held and asks the loader to drop its icons.
     */
    public final void recycle()
    {
        if (typedArray != null)
        {
            typedArray.recycle();
        }
        if (imageLoader != null)
        {
            imageLoader.recycleIcons();
        }
    }

    public final void refreshResources(final Context scope)
    {
        // A null context or a missing loader makes this a no-op.
        if (scope != null && imageLoader != null)
        {
            final Resources resources = scope.getResources();
            if (resources != null)
            {
                imageLoader.reloadIcons(resources);
            }
        }
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public Object getItem(int position) {
        return null;  // No object to return here
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, which stays stable because rows come from fixed arrays.
        return position;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        // Only a freshly inflated row gets a new ViewHolder; a recycled view already carries one
        // in its tag.
        if (view == null) {
            view = inflater.inflate(layoutRes, container, false);

            if (view != null) {

                ViewHolder holder = new ViewHolder();
                holder.titleView = view.findViewById(titleId);
                holder.subtitleView = view.findViewById(subtitleId);
                holder.thumbnailView = view.findViewById(thumbnailId);

                view.setTag(holder);
            }
        }

        if (view != null)
        {
            ViewHolder holder = (ViewHolder) view.getTag();

            if (holder != null) {
                if (holder.thumbnailView != null) {
                    final ImageViewTarget callback = new ImageViewTarget(holder.thumbnailView, position);

                    // Tagging the thumbnail with its position ties the view to this row. The tag
                    // is cleared below once a drawable is set directly.
                    holder.thumbnailView.setTag(position);

                    final IconLoader loader = imageLoader;
                    Drawable drawable = null;
                    // getDrawable can still return null after containsDrawable, and that case is
                    // treated as a miss.
                    if (loader.cache.containsDrawable(position)) {
                        drawable = loader.cache.getDrawable(position);
                    }
                    if (drawable == null) {
                        // Queue the icon for loading on the worker thread
                        IconRequest request = new IconRequest(loader);
                        request.iconIndex = position;
                        request.callback = callback;
                        // Adding to the queue, checking the worker and setting the draining flag
                        // all happen under one lock on the queue.
                        synchronized (loader.queue) {
                            loader.queue.add(request);
                            // A Thread cannot be started twice, so a terminated worker, or one that
                            // has left its loop, is replaced with a new Thread running the same
                            // task. A draining worker is left alone.
                            if (loader.worker.getState() == Thread.State.NEW) {
                                loader.worker.start();
                            } else if (!loader.draining || loader.worker.getState() == Thread.State.TERMINATED) {
                                loader.worker = new Thread(loader.loaderTask);
                                loader.worker.start();
                            }
                            // Example: the first miss starts the NEW worker and sets draining. A
                            // second miss while that thread is alive finds draining true and a
                            // live thread, so nothing new is started.
                            loader.draining = true;
                        }
                    }

                    if (drawable != null) {
                        holder.thumbnailView.setImageDrawable(drawable);
                        holder.thumbnailView.setTag(null);
                    } else {
                        // Clears the image left from the recycled row's earlier position until the
                        // loader delivers this one.
                        holder.thumbnailView.setImageBitmap(null);
                    }

                }

                if (holder.subtitleView != null) {
                    String subtitle = subtitles[position];
                    holder.subtitleView.setText(subtitle);
                    // showSubtitles is always true here, so only an empty subtitle hides the view,
                    // and GONE also frees its space.
                    if (showSubtitles && !subtitle.equals("")) {
                        holder.subtitleView.setVisibility(View.VISIBLE);
                    } else {
                        holder.subtitleView.setVisibility(View.GONE);
                    }
                }

                if (holder.titleView != null) {
                    holder.titleView.setText(titles[position]);
                }
            }
        }

        return view;
    }
}
