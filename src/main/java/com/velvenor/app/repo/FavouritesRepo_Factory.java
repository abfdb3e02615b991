/*
 * Builds FavouritesRepo around a FavoriteDao taken from its provider. get() delegates to the
 * static newInstance, and create wraps a provider in a new factory.
 */
package com.velvenor.app.repo;

import com.velvenor.app.data.storage.local.db.FavoriteDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FavouritesRepo_Factory implements Factory<FavouritesRepo> {
    private final Provider<FavoriteDao> dbProvider;

    public FavouritesRepo_Factory(Provider<FavoriteDao> dbProvider) {
        this.dbProvider = dbProvider;
    }

    @Override
    public FavouritesRepo get() {
        // The factory holds no instance, so each call builds a new repository.
        return newInstance(dbProvider.get());
    }

    public static FavouritesRepo_Factory create(Provider<FavoriteDao> dbProvider) {
        return new FavouritesRepo_Factory(dbProvider);
    }

    public static FavouritesRepo newInstance(FavoriteDao db) {
        return new FavouritesRepo(db);
    }
}
