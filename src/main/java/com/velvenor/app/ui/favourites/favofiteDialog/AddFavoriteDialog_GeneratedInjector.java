/*
 * Declares the hook a component uses to inject dependencies into an AddFavoriteDialog.
 */
package com.velvenor.app.ui.favourites.favofiteDialog;

public interface AddFavoriteDialog_GeneratedInjector {
  void injectAddFavoriteDialog(AddFavoriteDialog addFavoriteDialog);
}
