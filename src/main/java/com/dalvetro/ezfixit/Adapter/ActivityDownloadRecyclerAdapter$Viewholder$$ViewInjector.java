/*
 * Binds the download row's views to its view holder: inject looks up each required view by id in
 * the row, casts it to the field's type and stores it, and reset clears the same fields again.
 */
package com.dalvetro.ezfixit.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetro.ezfixit.R;

public class ActivityDownloadRecyclerAdapter$Viewholder$$ViewInjector implements ButterKnife.Injector<ActivityDownloadRecyclerAdapter.Viewholder> {
  @Override public void inject(final ButterKnife.Finder finder, final ActivityDownloadRecyclerAdapter.Viewholder target, Object source) {
    View view;
    // findRequiredView fails with the quoted field description when the row lacks the id, so every
    // id here must exist in the row layout.
    view = finder.findRequiredView(source, R.id.fixestypeTV, "field 'fixestypeTV'");
    target.fixestypeTV = finder.castView(view, R.id.fixestypeTV, "field 'fixestypeTV'");
    view = finder.findRequiredView(source, R.id.countTv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.countTv, "field 'countTv'");
    view = finder.findRequiredView(source, R.id.rowClick, "field 'rowClick'");
    target.rowClick = finder.castView(view, R.id.rowClick, "field 'rowClick'");
    view = finder.findRequiredView(source, R.id.image, "field 'image'");
    target.image = finder.castView(view, R.id.image, "field 'image'");
    // The id click_delete fills the field delete, and the quoted text names the field, not the id.
    view = finder.findRequiredView(source, R.id.click_delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.click_delete, "field 'delete'");
  }

  @Override public void reset(ActivityDownloadRecyclerAdapter.Viewholder target) {
    target.fixestypeTV = null;
    target.countTv = null;
    target.rowClick = null;
    target.image = null;
    target.delete = null;
  }
}
