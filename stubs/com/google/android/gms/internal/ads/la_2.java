// Stand-in for a Mobile Ads web-view type (web-view callback).
package com.google.android.gms.internal.ads;

public class la_2 {
}
