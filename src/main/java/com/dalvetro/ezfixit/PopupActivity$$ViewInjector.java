/*
 * Binds PopupActivity's three option labels to its fields and routes clicks to the matching
 * activity methods. The clicks come from those labels, the cancel button and the background area.
 * Each view is looked up by id in source, cast to the field type where it is stored, and given a
 * debouncing listener so that one tap makes one call. reset nulls only the three stored labels.
 */
package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class PopupActivity$$ViewInjector implements Injector<PopupActivity> {
    public void inject(Finder finder, final PopupActivity target, Object source) {
        View view;
        // The description names both the field and the method, so a missing later_use id reports
        // every binding that depends on it.
        view = finder.findRequiredView(source, R.id.later_use, "field 'laterUseTV' and method 'clicklater_use'");
        target.laterUseTV = finder.castView(view, R.id.later_use, "field 'laterUseTV'");
        // The listener is set on the same view that was just stored, so the label is both
        // displayed and clickable.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.clicklater_use();
            }
        });
        view = finder.findRequiredView(source, R.id.share_Friend, "field 'shareFriendTV' and method 'clickshare_Friend'");
        target.shareFriendTV = finder.castView(view, R.id.share_Friend, "field 'shareFriendTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.clickshare_Friend();
            }
        });
        view = finder.findRequiredView(source, R.id.download, "field 'downloadTV' and method 'clickdownload'");
        target.downloadTV = finder.castView(view, R.id.download, "field 'downloadTV'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.clickdownload();
            }
        });
        // cancel and background are click targets only; both map to methods that simply finish the
        // popup.
        view = finder.findRequiredView(source, R.id.cancel, "method 'clickcancel'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.clickcancel();
            }
        });
        view = finder.findRequiredView(source, R.id.background, "method 'clickbackground'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.clickbackground();
            }
        });
    }

    /**
     * Listeners are left on the views; only the field references are cleared.
     */
    public void reset(PopupActivity target) {
        target.laterUseTV = null;
        target.shareFriendTV = null;
        target.downloadTV = null;
    }
}
