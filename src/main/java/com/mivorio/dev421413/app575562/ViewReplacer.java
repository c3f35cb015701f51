package com.mivorio.dev421413.app575562;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Utility class for replacing views */
public final class ViewReplacer {

	/**
	 * Replace one view with a view inflated from a layout, at the same
	 * position in the parent.
	 * 
	 * @param originalView
	 *            The view to remove.
	 * @param replacementViewId
	 *            The id of the layout (e.g. R.layout.imageViewWithText) of the
	 *            replacement. NOTE: THIS IS NOT THE ACTUAL VIEW ID.
	 * @return the new view, or null if the original view could not be
	 *         replaced.
	 */
	public static View replaceView(View originalView, int replacementViewId) {

		View newView = null;

		if (originalView != null) {

			LayoutInflater layoutInflater = (LayoutInflater) originalView
					.getContext().getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);

			if (layoutInflater != null) {

				ViewGroup parent = (ViewGroup) originalView.getParent();

				if (parent != null) {

					// The index is read before removal so the new view lands in the same slot the
					// original occupied.
					int index = parent.indexOfChild(originalView);
					parent.removeView(originalView);
					// Passing the parent with attach false gives the new view the parent's layout
					// params without adding it, so addView below can insert it at the saved index.
					newView = layoutInflater.inflate(replacementViewId, parent,
							false);
					parent.addView(newView, index);
				}
			}
		}

		return newView;
	}
}
