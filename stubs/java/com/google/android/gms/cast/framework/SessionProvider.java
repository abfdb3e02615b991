// Stand-in for the Cast framework's SessionProvider: a provider of sessions besides the Cast one (none here).
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
