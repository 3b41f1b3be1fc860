package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the settings view that forwards the click to ClickSetting.
 */
class ActivityListFixes$$ViewInjector$3 extends DebouncingOnClickListener {
  final ActivityListFixes$$ViewInjector injector;
  final ActivityListFixes target;

  ActivityListFixes$$ViewInjector$3(ActivityListFixes$$ViewInjector injector, ActivityListFixes target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    target.ClickSetting();
  }
}
