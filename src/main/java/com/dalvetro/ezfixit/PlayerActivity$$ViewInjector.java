/*
 * Binds PlayerActivity's layout views to its fields and connects its click handlers. inject looks
 * up each view by id in source and stores the title, video, spinner and setting views in the
 * target. It also attaches click listeners that call settingClick, backClick, homeClick and
 * downloadClick on the activity. reset clears only the four stored field references; the listeners
 * stay attached to the views.
 */
package com.dalvetro.ezfixit;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.Injector;
import butterknife.internal.DebouncingOnClickListener;

public class PlayerActivity$$ViewInjector implements Injector<PlayerActivity> {
    public void inject(Finder finder, final PlayerActivity target, Object source) {
        View view;
        // findRequiredView fails with the quoted description when the id is absent from source, so
        // every view looked up here must exist in the inflated layout.
        view = finder.findRequiredView(source, R.id.title, "field 'title'");
        target.title = finder.castView(view, R.id.title, "field 'title'");
        view = finder.findRequiredView(source, R.id.mVideoView, "field 'mVideoView'");
        target.mVideoView = finder.castView(view, R.id.mVideoView, "field 'mVideoView'");
        view = finder.findRequiredView(source, R.id.spiner, "field 'spiner'");
        target.spiner = finder.castView(view, R.id.spiner, "field 'spiner'");
        // The setting view is both stored and clickable, so one lookup serves the field and its
        // listener.
        view = finder.findRequiredView(source, R.id.setting, "field 'setting' and method 'settingClick'");
        target.setting = finder.castView(view, R.id.setting, "field 'setting'");
        // ButterKnife's debouncing listener ignores a repeat tap that arrives before the current
        // click has been handled, so a double tap starts only one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.settingClick();
            }
        });
        // back, home and downloadTv are click targets only, so nothing is stored for them and
        // reset has nothing to clear.
        view = finder.findRequiredView(source, R.id.back, "method 'backClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.backClick();
            }
        });
        view = finder.findRequiredView(source, R.id.home, "method 'homeClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.homeClick();
            }
        });
        view = finder.findRequiredView(source, R.id.downloadTv, "method 'downloadClick'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                View v
            ) {
                target.downloadClick();
            }
        });
    }

    public void reset(PlayerActivity target) {
        target.title = null;
        target.mVideoView = null;
        target.spiner = null;
        target.setting = null;
    }
}
