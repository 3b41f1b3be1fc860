/*
 * Binds the fix-list screen's four views and four click handlers from the layout onto an
 * ActivityListFixes instance, and clears the view fields again on reset. Each lookup is required,
 * so a layout that lacks one of these ids fails during injection instead of later when the field
 * is used.
 */
package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ActivityListFixes$$ViewInjector implements ButterKnife.Injector<ActivityListFixes>
{
  @Override
  public void inject(ButterKnife.Finder finder, final ActivityListFixes target, Object source)
  {
    // castView converts the found view to the field's declared type, so a widget of the wrong type
    // also fails here.
    target.title = finder.castView(finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.noResult = finder.castView(finder.findRequiredView(source, R.id.no_result, "field 'noResult'"), R.id.no_result, "field 'noResult'");
    target.recyclerView = finder.castView(finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = finder.castView(finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    ((View) finder.findRequiredView(source, R.id.home, "method 'ClickhomeViewback'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view)
      {
        // The debouncing listener filters rapid repeat taps before doClick forwards to the
        // screen's handler.
        target.ClickhomeViewback();
      }
    });
    ((View) finder.findRequiredView(source, R.id.back, "method 'Clickback'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view)
      {
        target.Clickback();
      }
    });
    ((View) finder.findRequiredView(source, R.id.setting, "method 'ClickSetting'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view)
      {
        target.ClickSetting();
      }
    });
    ((View) finder.findRequiredView(source, R.id.downloadTv, "method 'ClickdownloadTv'")).setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view)
      {
        target.ClickdownloadTv();
      }
    });
  }

  @Override
  public void reset(ActivityListFixes target)
  {
    // Only the four field references are cleared; the click listeners stay attached to their
    // views.
    target.title = null;
    target.noResult = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
