@file:JvmName("XPlusApplicationKt")

package com.velvenor.app

/**
 * 100 * 1024 * 1024 = 104,857,600 bytes, or 100 MiB per cursor window.
 */
internal const val CURSOR_WINDOW_SIZE = 100 * 1024 * 1024
