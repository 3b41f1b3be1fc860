package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the download view that forwards the click to ClickdownloadTv.
 */
class ActivityListFixes$$ViewInjector$4 extends DebouncingOnClickListener {
  final ActivityListFixes$$ViewInjector injector;
  final ActivityListFixes target;

  ActivityListFixes$$ViewInjector$4(ActivityListFixes$$ViewInjector injector, ActivityListFixes target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    target.ClickdownloadTv();
  }
}
