package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Debounced click handler for the back view that forwards the click to onBackPressed.
 */
class DownloadActivity$$ViewInjector$2 extends DebouncingOnClickListener {
  final DownloadActivity$$ViewInjector injector;
  final DownloadActivity target;

  DownloadActivity$$ViewInjector$2(DownloadActivity$$ViewInjector injector, DownloadActivity target)
  {
    this.injector = injector;
    this.target = target;
  }

  @Override
  public void doClick(View view)
  {
    target.onBackPressed();
  }
}
