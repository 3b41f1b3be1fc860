/*
 * Binds the document screen's title and web view to fields, and wires the back, download, home and
 * settings views to the matching methods on the activity. Each view is required, and a missing id
 * fails with the quoted description. reset clears only the two fields.
 */
package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class LoadDocumentActivity$$ViewInjector implements ButterKnife.Injector<LoadDocumentActivity> {
  @Override public void inject(final ButterKnife.Finder finder, final LoadDocumentActivity target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.webview, "field 'webview'");
    target.webview = finder.castView(view, R.id.webview, "field 'webview'");
    view = finder.findRequiredView(source, R.id.back, "method 'backClick'");
    // After one click, more clicks are ignored until the main looper runs the re-enable, which is
    // why the test base idles the looper after a test.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClick();
        }
      });
    // Here downloadTv calls downloadClick, while on the home screen the same id calls
    // ClickdownloadTv, so each activity routes it to its own method.
    view = finder.findRequiredView(source, R.id.downloadTv, "method 'downloadClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.downloadClick();
        }
      });
    view = finder.findRequiredView(source, R.id.home, "method 'homeClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.homeClick();
        }
      });
    view = finder.findRequiredView(source, R.id.setting, "method 'settingClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.settingClick();
        }
      });
  }

  @Override public void reset(LoadDocumentActivity target) {
    target.title = null;
    target.webview = null;
  }
}
