/*
 * Declares one method through which an existing SearchActivity instance receives its injected
 * dependencies.
 */
package com.velvenor.app.ui.search;

public interface SearchActivity_GeneratedInjector {
  void injectSearchActivity(SearchActivity searchActivity);
}
