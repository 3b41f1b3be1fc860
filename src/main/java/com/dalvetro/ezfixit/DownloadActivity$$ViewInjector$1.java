package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the home view that forwards the click to ClickHome.
 */
class DownloadActivity$$ViewInjector$1 extends DebouncingOnClickListener {
  final DownloadActivity$$ViewInjector injector;
  final DownloadActivity target;

  DownloadActivity$$ViewInjector$1(DownloadActivity$$ViewInjector injector, DownloadActivity target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    target.ClickHome();
  }
}
