package com.dalvetro.ezfixit;

import com.android.volley.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles a successful fetch of the path's entries.
 */
class ActivityListFixes$1 implements Response.Listener<String> {
  final ActivityListFixes activity;

  ActivityListFixes$1(ActivityListFixes activity)
  {
    this.activity = activity;
  }

  @Override
  public void onResponse(String response)
  {
    try {
      // The spinner is stopped before parsing, so it also stops when the body is malformed.
      if (activity.swipeRefreshLayout != null) {
        activity.swipeRefreshLayout.setRefreshing(false);
      }
      JSONObject jsonObject = new JSONObject(response);
      // A missing "locations" array throws, which is logged and shows the no-result view.
      JSONArray locations = (JSONArray) jsonObject.getJSONArray("locations");
      if (locations.length() == 0) {
        activity.showNoResult();
      } else {
        activity.showResults();
        activity.showFixes(locations);
      }
    } catch (JSONException e) {
      e.printStackTrace();
      activity.showNoResult();
    } catch (java.lang.Exception e2) {
      e2.getMessage();
    }
    return;
  }
}
