/*
 * Action type held by an underlay button; it declares no methods.
 */
package com.jalvotia.videodownloader.Utils;

public interface ButtonAction {
}
