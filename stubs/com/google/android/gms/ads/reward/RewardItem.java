/*
 * Stand-in for the Google Mobile Ads reward, which is not served: the stand-in never grants one.
 */
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
