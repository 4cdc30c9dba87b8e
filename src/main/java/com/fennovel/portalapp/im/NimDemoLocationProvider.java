package com.fennovel.portalapp.im;

import com.netease.nim.uikit.api.model.location.LocationProvider;

/**
 * The location provider registered with the UIKit. The app sends no location messages, so the
 * UIKit never asks it for anything.
 */
public class NimDemoLocationProvider implements LocationProvider {
}
