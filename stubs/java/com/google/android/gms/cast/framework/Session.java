// Stand-in for the Cast framework's Session: an id and whether it is connected.
package com.google.android.gms.cast.framework;

public abstract class Session {
    private final String sessionId;
    private boolean connected = true;

    protected Session(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }
}
