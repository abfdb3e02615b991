/*
 * Holds six per-instance boolean flags for the debug-enabled, debugging, emulator, hook, root and
 * tamper states, plus two static flags shared by every instance. Each of the six private flag
 * setters stores its value and also sets the static usingCheck, which this class never resets to
 * false. The public check methods only read the stored values. The static queries report whether
 * any setter has run, and whether a class with a fixed name can be loaded.
 */
package com.velvenor.app.other;

import android.content.Context;

public class ApplicationLogic {
    /**
     * Every flag starts false, so each check method returns false until its matching setup method
     * runs.
     */
    private boolean isDebugEnabled = false;
    private boolean isDebugging = false;
    private boolean isEmulator = false;
    private boolean isHook = false;
    private boolean isRoot = false;
    private boolean isTamper = false;
    /**
     * This flag is static, so a setup call on any instance makes usingCheck() return true for the
     * whole process.
     */
    private static boolean usingCheck = false;
    private static boolean injectionApplied = false;
    private final Context context;

    public ApplicationLogic(Context context) {
        this.context = context;
    }

    public boolean checkIsDebugEnabled() {
        return this.isDebugEnabled;
    }

    private void setupDebugEnabled(boolean is_debug_enabled) {
        usingCheck = true;
        this.isDebugEnabled = is_debug_enabled;
    }

    public boolean checkIsDebugging() {
        return this.isDebugging;
    }

    private void setupDebugging(boolean is_debugging) {
        usingCheck = true;
        this.isDebugging = is_debugging;
    }

    public boolean checkIsEmulator() {
        return this.isEmulator;
    }

    private void setupEmulator(boolean is_emulator) {
        usingCheck = true;
        this.isEmulator = is_emulator;
    }

    public boolean checkIsHook() {
        return this.isHook;
    }

    private void setupHook(boolean is_hook) {
        usingCheck = true;
        this.isHook = is_hook;
    }

    public boolean checkIsRoot() {
        return this.isRoot;
    }

    private void setupRoot(boolean is_root) {
        usingCheck = true;
        this.isRoot = is_root;
    }

    public boolean checkIsTamper() {
        return this.isTamper;
    }

    private void setupTamper(boolean is_tamper) {
        usingCheck = true;
        this.isTamper = is_tamper;
    }

    private void setupInjectionWasApplied(boolean injection_was_applied) {
        injectionApplied = true;
    }

    public Context getApplicationContext() {
        return this.context;
    }

    public static boolean usingCheck() {
        return usingCheck;
    }

    /**
     * Returns true once any of the six flag setters, or setupInjectionWasApplied, has run on any
     * instance.
     */
    public static boolean wasDashOUsed() {
        return usingCheck || injectionApplied;
    }

    public static boolean wasRenamingApplied() {
        try {
            // If the named class resolves, the method returns false, and forName also initializes
            // that class. A ClassNotFoundException makes the method return true.
            Class.forName("om.zalveTor.app.other.ApplicationLogic");
            return false;
        } catch (ClassNotFoundException e) {
            return true;
        }
    }
}
