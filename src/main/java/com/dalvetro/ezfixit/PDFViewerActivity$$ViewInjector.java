/*
 * Connects PDFViewerActivity's layout to the activity through ButterKnife. It stores pdfView and
 * title in fields and sends taps on back, home, downloadTv and setting to backClick, homeClick,
 * downloadClick and settingClick. Each tap goes through a DebouncingOnClickListener, which drops
 * rapid repeat taps. inject runs from ButterKnife.inject in onCreate after the layout is set, and
 * reset clears only the two stored fields.
 */
package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

public class PDFViewerActivity$$ViewInjector implements ButterKnife.Injector<PDFViewerActivity> {
  @Override public void inject(final ButterKnife.Finder finder, final PDFViewerActivity target, Object source) {
    View view;
    // A missing id throws here, and the quoted text names the field or method in the error
    // message.
    view = finder.findRequiredView(source, R.id.pdfView, "field 'pdfView'");
    target.pdfView = finder.castView(view, R.id.pdfView, "field 'pdfView'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The four clickable views are only wired to handlers and never stored, so reset leaves them
    // alone.
    view = finder.findRequiredView(source, R.id.back, "method 'backClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.backClick();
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
    view = finder.findRequiredView(source, R.id.downloadTv, "method 'downloadClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.downloadClick();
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

  @Override public void reset(PDFViewerActivity target) {
    target.pdfView = null;
    target.title = null;
  }
}
