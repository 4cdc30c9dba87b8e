// Stand-in for NIM UIKit's LocationProvider (UIKit module not in this repo); written from this app's call sites.
package com.netease.nim.uikit.api.model.location;

/**
 * Supplies location for location messages. This app only registers one; nothing here asks it for
 * a position, so it has no members yet.
 */
public interface LocationProvider {
}
