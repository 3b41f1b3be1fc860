/*
 * Connects ManualsDownloadActivity's layout to the activity through ButterKnife's Finder, which
 * looks up each id in the given source. It stores four views in the activity's fields and sends
 * taps on four other views to the activity's handler methods. inject runs once, from
 * ButterKnife.inject in onCreate after setContentView, so the ids must already exist in the
 * content. reset clears only the stored fields and leaves the click listeners attached.
 */
package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class ManualsDownloadActivity$$ViewInjector implements ButterKnife.Injector<ManualsDownloadActivity> {
  @Override public void inject(final ButterKnife.Finder finder, final ManualsDownloadActivity target, Object source) {
    View view;
    // findRequiredView throws when the id is absent, and the quoted text names the field for that
    // error message, so a layout change surfaces here rather than as a later null.
    view = finder.findRequiredView(source, R.id.recyclerView, "field 'recyclerView'");
    target.recyclerView = finder.castView(view, R.id.recyclerView, "field 'recyclerView'");
    view = finder.findRequiredView(source, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    target.swipeRefreshLayout = finder.castView(view, R.id.swipeRefreshLayout, "field 'swipeRefreshLayout'");
    view = finder.findRequiredView(source, R.id.no_result, "field 'noResult'");
    target.noResult = finder.castView(view, R.id.no_result, "field 'noResult'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The clickable views are not kept in fields, so reset has nothing to clear for them.
    view = finder.findRequiredView(source, R.id.home, "method 'Clickhomeview'");
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap on home starts
    // HomeActivity once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Clickhomeview();
        }
      });
    view = finder.findRequiredView(source, R.id.back, "method 'Clickback'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.Clickback();
        }
      });
    view = finder.findRequiredView(source, R.id.setting, "method 'ClickSetting'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ClickSetting();
        }
      });
    view = finder.findRequiredView(source, R.id.downloadTv, "method 'ClickdownloadTv'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.ClickdownloadTv();
        }
      });
  }

  /**
   * The fields are nulled so the views can be released, and any later use of them in the activity
   * then finds null.
   */
  @Override public void reset(ManualsDownloadActivity target) {
    target.recyclerView = null;
    target.swipeRefreshLayout = null;
    target.noResult = null;
    target.title = null;
  }
}
