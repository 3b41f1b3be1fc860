package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the back view that forwards the click to Clickback.
 */
class ActivityListFixes$$ViewInjector$2 extends DebouncingOnClickListener {
  final ActivityListFixes$$ViewInjector injector;
  final ActivityListFixes target;

  ActivityListFixes$$ViewInjector$2(ActivityListFixes$$ViewInjector injector, ActivityListFixes target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    target.Clickback();
  }
}
