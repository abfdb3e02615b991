/*
 * Interface the activity's component is cast to when injecting NewGuideActivity.
 */
package com.velvenor.app.ui.liveWithGuide;

public interface NewGuideActivity_GeneratedInjector {
  void injectNewGuideActivity(NewGuideActivity newGuideActivity);
}
