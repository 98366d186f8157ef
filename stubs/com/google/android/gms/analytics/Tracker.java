// Stand-in of Google Analytics for Android's tracker: Globals only creates and hands it out.
package com.google.android.gms.analytics;

public class Tracker {
}
