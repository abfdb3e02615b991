/*
 * Dagger factory for AuthRepository. get() takes an AuthDataSource from its provider and passes it
 * to newInstance, which calls the constructor. create and newInstance are static entry points for
 * generated components.
 */
package com.velvenor.app.repo;

import com.velvenor.app.data.datasource.AuthDataSource;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
    private final Provider<AuthDataSource> authDataSourceProvider;

    public AuthRepository_Factory(Provider<AuthDataSource> authDataSourceProvider) {
        this.authDataSourceProvider = authDataSourceProvider;
    }

    @Override
    public AuthRepository get() {
        // Builds a new AuthRepository on every call, because this factory keeps no instance.
        return newInstance(authDataSourceProvider.get());
    }

    public static AuthRepository_Factory create(Provider<AuthDataSource> authDataSourceProvider) {
        return new AuthRepository_Factory(authDataSourceProvider);
    }

    public static AuthRepository newInstance(AuthDataSource authDataSource) {
        return new AuthRepository(authDataSource);
    }
}
