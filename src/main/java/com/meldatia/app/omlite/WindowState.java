/*
 * Names three window states, UNSET alongside minimized and maximized.
 */
package com.meldatia.app.omlite;

enum WindowState {
    UNSET,
    MINIMIZED,
    MAXIMIZED
}
