package com.dalvetro.ezfixit;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * On a failed fetch only the spinner stops. The list or the empty view keeps its earlier state.
 */
class ActivityListFixes$2 implements Response.ErrorListener {
  final ActivityListFixes activity;

  ActivityListFixes$2(ActivityListFixes activity)
  {
    this.activity = activity;
  }

  @Override
  public void onErrorResponse(VolleyError error)
  {
    if (activity.swipeRefreshLayout != null) {
      activity.swipeRefreshLayout.setRefreshing(false);
    }
    return;
  }
}
