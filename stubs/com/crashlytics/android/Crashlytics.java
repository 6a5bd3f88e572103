/*
 * Stand-in for the crash reporting kit handed to Fabric at start (the service is not rebuilt
 * here).
 */
package com.crashlytics.android;

/**
 * An empty class here; the real Crashlytics kit reports crashes once handed to Fabric.
 */
public class Crashlytics {
}
