// Stand-in for StartApp's Ad: the loaded (empty) ad handed to the listeners.
package com.startapp.android.publish.adsCommon;

public class Ad {
}
