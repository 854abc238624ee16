/*
 * The four stages of an ad request, as AdLoader tracks them.
 */
package com.app.photovideomakerex.googlead;

/**
 * Ad load states; declaration order fixes each constant's ordinal.
 */
public enum AdLoadState {
    DEFAULT, LOADING, SUCCESS, FAILURE
}
