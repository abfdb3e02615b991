package com.velvenor.app;

/**
 * A manifest of components for the application's component tree.
 *
 * @see XPlusApplication_GeneratedInjector
 */
class XPlusApplication_ComponentTreeDeps {
}
