package com.dalvetro.ezfixit;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

/**
 * Fills DownloadActivity's list and empty view and wires home and back clicks by id. A missing id
 * throws during inject.
 */
public class DownloadActivity$$ViewInjector implements ButterKnife.Injector<DownloadActivity>
{
  @Override
  public void inject(ButterKnife.Finder finder, DownloadActivity target, Object source)
  {
    target.recyclerView = (RecyclerView) finder.castView((View) finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'"), R.id.recyclerView, "field 'recyclerView'");
    target.noResult = (TextView) finder.castView((View) finder.findRequiredView(source, R.id.no_result, "field 'noResult'"), R.id.no_result, "field 'noResult'");
    ((View) finder.findRequiredView(source, R.id.home, "method 'ClickHome'")).setOnClickListener(new DownloadActivity$$ViewInjector$1(this, target));
    ((View) finder.findRequiredView(source, R.id.back, "method 'onBackPressed'")).setOnClickListener(new DownloadActivity$$ViewInjector$2(this, target));
  }

  /**
   * Clears the view references so they can no longer be used after unbinding.
   */
  @Override
  public void reset(DownloadActivity target)
  {
    target.recyclerView = null;
    target.noResult = null;
  }
}
