/*
 * Binds the fixes row's views to its view holder: inject looks up each required id, casts the view
 * and stores it, and reset nulls the same four fields.
 */
package com.dalvetro.ezfixit.Adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.dalvetro.ezfixit.R;

public class ActivityFixesRecyclerAdapter$Viewholder$$ViewInjector implements ButterKnife.Injector<ActivityFixesRecyclerAdapter.Viewholder> {
  @Override public void inject(final ButterKnife.Finder finder, final ActivityFixesRecyclerAdapter.Viewholder target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.countTv, "field 'countTv'");
    target.countTv = finder.castView(view, R.id.countTv, "field 'countTv'");
    // Ids and field names differ here: image fills imageview and fixestypeTV fills titleTxt, and
    // the quoted text names the field for the failure message.
    view = finder.findRequiredView(source, R.id.image, "field 'imageview'");
    target.imageview = finder.castView(view, R.id.image, "field 'imageview'");
    view = finder.findRequiredView(source, R.id.fixestypeTV, "field 'titleTxt'");
    target.titleTxt = finder.castView(view, R.id.fixestypeTV, "field 'titleTxt'");
    view = finder.findRequiredView(source, R.id.manual_layout, "field 'manualLayout'");
    target.manualLayout = finder.castView(view, R.id.manual_layout, "field 'manualLayout'");
  }

  @Override public void reset(ActivityFixesRecyclerAdapter.Viewholder target) {
    target.countTv = null;
    target.imageview = null;
    target.titleTxt = null;
    target.manualLayout = null;
  }
}
