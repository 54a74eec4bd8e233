/*
 * On start, reads an asset into one string, passes it through StringUtil.decrypt, parses the
 * result as a JSON array and adds each string to the blocked list. It then schedules a
 * DelayedStarter on a background thread and registers ActivityWatcher.
 */
package com.elrinex.speedremoveads;

import util.StringUtil;

import floatwindow.DelayedStarter;

import activity.overlay.ActivityWatcher;
import activity.overlay.SharedState;

import android.app.Application;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONArray;

public class RMApplication
  extends Application
{
  @Override
  public final void onCreate()
  {
    super.onCreate();
    SharedState state = SharedState.getInstance();
    // Load the list of activity class names to block from an asset
    try {
      InputStream stream = getAssets().open(StringUtil.decrypt("", ""));
      StringBuffer buffer = new StringBuffer();
      if (stream != null) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        // Lines are appended without separators, so the parsed text must not depend on line
        // breaks.
        while (true) {
          String line = reader.readLine();
          if (line == null) {
            stream.close();
            break;
          }
          buffer.append(line);
        }
      }
      if (!TextUtils.isEmpty(buffer.toString())) {
        String json = StringUtil.decrypt(buffer.toString(), StringUtil.decrypt("", ""));
        JSONArray array = new JSONArray(json);
        for (int i = 0; i < array.length(); i++) {
          state.blockedActivities.add(array.getString(i));
        }
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
    // The delayed task runs on this HandlerThread's looper one second after onCreate, not on the
    // main thread.
    HandlerThread ht = new HandlerThread(StringUtil.decrypt("", ""));
    ht.start();
    new Handler(ht.getLooper()).postDelayed(new DelayedStarter(this, 1), 1000L);
    registerActivityLifecycleCallbacks(new ActivityWatcher());
  }
}
