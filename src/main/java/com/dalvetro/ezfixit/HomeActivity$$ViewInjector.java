/*
 * Binds HomeActivity's paging buttons to its fields and wires the settings and downloads views to
 * its click methods. reset clears only the two fields and leaves the listeners in place.
 */
package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class HomeActivity$$ViewInjector implements ButterKnife.Injector<HomeActivity> {
  @Override public void inject(final ButterKnife.Finder finder, final HomeActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.btnNext, "field 'btnNext'");
    target.btnNext = finder.castView(view, R.id.btnNext, "field 'btnNext'");
    view = finder.findRequiredView(source, R.id.btnPre, "field 'btnPre'");
    target.btnPre = finder.castView(view, R.id.btnPre, "field 'btnPre'");
    view = finder.findRequiredView(source, R.id.setting, "method 'ClickSetting'");
    // The debouncing listener ignores further clicks until the main looper runs again, so two taps
    // in one frame call ClickSetting once.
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

  @Override public void reset(HomeActivity target) {
    target.btnNext = null;
    target.btnPre = null;
  }
}
