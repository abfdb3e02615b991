package com.velvenor.app.rc;

/**
 * Receives the action key of a command read from the remote-control path (e.g. "vup", "back").
 */
public interface RemoteActionListener {
    void onRemoteActionReceived(String action);
}
