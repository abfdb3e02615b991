/*
 * Supplies the CertificatePinner from ProxyNetworkModule, which needs no inputs, so this factory
 * has no state and one shared instance serves all callers.
 */
package com.velvenor.app.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.CertificatePinner;

public final class ProxyNetworkModule_ProvideCertificatePinnerFactory implements Factory<CertificatePinner> {
  @Override
  public CertificatePinner get() {
    return provideCertificatePinner();
  }

  public static ProxyNetworkModule_ProvideCertificatePinnerFactory create() {
    // Returns the single shared factory instead of creating one per call.
    return InstanceHolder.INSTANCE;
  }

  public static CertificatePinner provideCertificatePinner() {
    // A null pinner from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(ProxyNetworkModule.INSTANCE.provideCertificatePinner());
  }

  private static final class InstanceHolder {
    /**
     * Created once, by the JVM's class initialization, when InstanceHolder is first used through
     * create.
     */
    private static final ProxyNetworkModule_ProvideCertificatePinnerFactory INSTANCE = new ProxyNetworkModule_ProvideCertificatePinnerFactory();
  }
}
