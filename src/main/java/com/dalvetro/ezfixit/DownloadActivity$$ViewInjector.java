/*
 * Binds DownloadActivity's list and empty-state views and wires the home view to ClickHome and the
 * back view to onBackPressed through debouncing listeners, which filter rapid repeat taps; reset
 * clears the two view fields again.
 */
package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class DownloadActivity$$ViewInjector implements ButterKnife.Injector<DownloadActivity>
{
  @Override
  public void inject(ButterKnife.Finder finder, final DownloadActivity target, Object source)
  {
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.noResult = finder.castView(finder.findRequiredView(source, R.id.no_result, "field 'noResult'"), R.id.no_result, "field 'noResult'");
    ((View) finder.findRequiredView(source, R.id.home, "method 'ClickHome'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view)
      {
        target.ClickHome();
      }
    });
    ((View) finder.findRequiredView(source, R.id.back, "method 'onBackPressed'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view)
      {
        // The back view runs the overridden onBackPressed, the same path as the system back key.
        target.onBackPressed();
      }
    });
  }

  @Override
  public void reset(DownloadActivity target)
  {
    // Only the field references are cleared; the click listeners stay on their views.
    target.recyclerView = null;
    target.noResult = null;
  }
}
