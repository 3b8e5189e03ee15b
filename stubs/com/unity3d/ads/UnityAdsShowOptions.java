// Part of the stand-in for the Unity Ads SDK (see UnityAds): options of a show; none are read.
package com.unity3d.ads;

public class UnityAdsShowOptions {
}
