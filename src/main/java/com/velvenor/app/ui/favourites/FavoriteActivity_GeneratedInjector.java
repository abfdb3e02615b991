/*
 * Declares the single method through which a FavoriteActivity instance receives its injected
 * dependencies.
 */
package com.velvenor.app.ui.favourites;

public interface FavoriteActivity_GeneratedInjector {
  void injectFavoriteActivity(FavoriteActivity favoriteActivity);
}
