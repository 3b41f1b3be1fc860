package com.dalvetro.ezfixit;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Fills the ActivityListFixes view fields and wires its four click handlers by id from the
 * inflated layout.
 */
public class ActivityListFixes$$ViewInjector implements ButterKnife.Injector<ActivityListFixes>
{
  @Override
  public void inject(ButterKnife.Finder finder, ActivityListFixes target, Object source)
  {
    // findRequiredView throws if the id is absent, so every bound view and clickable view must
    // exist in the layout.
    target.title = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.title, "field 'title'"), R.id.title, "field 'title'");
    target.noResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_result, "field 'noResult'"), R.id.no_result, "field 'noResult'");
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.swipeRefreshLayout = (SwipeRefreshLayout) finder.castView((View) finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'"), R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    ((View) finder.findRequiredView(source, R.id.home, "method 'ClickhomeViewback'")).setOnClickListener(new ActivityListFixes$$ViewInjector$1(this, target));
    ((View) finder.findRequiredView(source, R.id.back, "method 'Clickback'")).setOnClickListener(new ActivityListFixes$$ViewInjector$2(this, target));
    ((View) finder.findRequiredView(source, R.id.setting, "method 'ClickSetting'")).setOnClickListener(new ActivityListFixes$$ViewInjector$3(this, target));
    ((View) finder.findRequiredView(source, R.id.downloadTv, "method 'ClickdownloadTv'")).setOnClickListener(new ActivityListFixes$$ViewInjector$4(this, target));
  }

  /**
   * Drops the view references. Code that runs afterwards must check swipeRefreshLayout for null,
   * as the callbacks do.
   */
  @Override
  public void reset(ActivityListFixes target)
  {
    target.title = null;
    target.noResult = null;
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
  }
}
