package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the home view that forwards the click to ClickhomeViewback.
 */
class ActivityListFixes$$ViewInjector$1 extends DebouncingOnClickListener {
  final ActivityListFixes$$ViewInjector injector;
  final ActivityListFixes target;

  ActivityListFixes$$ViewInjector$1(ActivityListFixes$$ViewInjector injector, ActivityListFixes target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    target.ClickhomeViewback();
  }
}
