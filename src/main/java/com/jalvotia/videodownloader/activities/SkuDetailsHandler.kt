/*
 * Applies a billing result and its list of SkuDetails to the activity named by the action code.
 * With code 0 the host is an InAppScreen. Each item's JSON gives productId, price,
 * subscriptionPeriod and freeTrialPeriod, which set per-year, per-month or per-week label fields
 * and feed productSku. The code then adjusts for the trial length and posts a runnable carrying
 * the price for the weekly SKU. Any other code treats the host as a SplashActivityNew and records
 * trial periods in lastMessage.
 */
package com.jalvotia.videodownloader.activities

import com.android.billingclient.api.SkuDetails
import com.google.android.gms.internal.measurement.y1_2
import com.jalvotia.video.player.music.player.hd.videos.R
import com.jalvotia.videodownloader.MyApplication
import com.jalvotia.videodownloader.exp.BaseActivity
import g.m0_2
import u2.f_2

/**
 * The action code decides which cast b makes on host, and a code that does not match the host's
 * type fails with ClassCastException.
 */
class SkuDetailsHandler(
    val host: BaseActivity,
    val action: Int
) : u2.j_2 {

    override fun b(billingResult: f_2, details: ArrayList<*>?) {
        when (action) {
            0 -> {
                val screen = host as InAppScreen
                // Zero in field b is the only accepted value, and any other value or a null list
                // leaves the screen untouched.
                if (billingResult.b == 0 && details != null) {
                    for (item in details) {
                        val skuDetail = item as SkuDetails
                        val json = skuDetail.b
                        val sku = json.optString("productId")
                        val priceAmountMicros = json.optString("price")
                        val subscriptionPeriod = json.optString("subscriptionPeriod")
                        val freeTrialPeriod = json.optString("freeTrialPeriod")

                        // optString returns "" for an absent key, so a missing period skips every
                        // label update and leaves the earlier values in place.
                        if (subscriptionPeriod.length != 0) {
                            when {
                                // Periods are ISO 8601 durations that only get a letter test, so
                                // "P1Y" lands here, "P1M" in the next branch, and "P1W" falls
                                // through to weekly.
                                subscriptionPeriod.contains("P") && subscriptionPeriod.contains("Y") -> {
                                    // Each call feeds the current productSku back into y1_2.g, so
                                    // values from earlier items carry into later ones.
                                    screen.productSku = y1_2.g(screen.productSku, screen.getString(R.string.per_year))
                                    screen.priceLabel = screen.getString(R.string.per_year)
                                    screen.titleText = screen.getString(R.string.billed_yearly)
                                    screen.descriptionText = screen.getString(R.string.per_year)
                                }
                                subscriptionPeriod.contains("P") && subscriptionPeriod.contains("M") -> {
                                    screen.productSku = y1_2.g(screen.productSku, screen.getString(R.string.per_month))
                                    screen.priceLabel = screen.getString(R.string.per_month)
                                    screen.titleText = screen.getString(R.string.billed_monthly)
                                    screen.descriptionText = screen.getString(R.string.per_month)
                                }
                                else -> {
                                    screen.productSku = y1_2.g(screen.productSku, screen.getString(R.string.per_week))
                                    screen.priceLabel = screen.getString(R.string.per_week)
                                    screen.titleText = screen.getString(R.string.billed_weekly)
                                    screen.descriptionText = screen.getString(R.string.per_week)
                                }
                            }
                        }
                        // With no trial, a runnable built from the screen and code 21 goes to the
                        // UI thread, and the trial fields below stay unchanged.
                        if (freeTrialPeriod.length == 0) {
                            screen.runOnUiThread(androidx.activity.b_2(screen, 21))
                        } else if (freeTrialPeriod.contains("3")) {
                            // "P3D" sets "3" here, and because "3" is tested before "7", a period
                            // such as "P37D" also takes this branch.
                            screen.priceText = "3"
                            screen.productSku = y1_2.h(
                                screen.productSku,
                                screen.getString(R.string.after_free_3_day_trial_billed_yearly),
                                screen.titleText
                            )
                        } else if (freeTrialPeriod.contains("7")) {
                            screen.priceText = "7"
                            screen.productSku = y1_2.h(
                                screen.productSku,
                                screen.getString(R.string.after_free_7_day_trial_billed_yearly),
                                screen.titleText
                            )
                        }
                        // Only the weekly SKU's price reaches this runnable, and runOnUiThread
                        // runs it at once on the UI thread or posts it otherwise.
                        if (MyApplication.weeklySubscriptionSku == sku) {
                            screen.runOnUiThread(m0_2(priceAmountMicros, screen, 27))
                        }
                    }
                }
            }
            else -> {
                // Every non-zero action code assumes a SplashActivityNew host.
                val san = host as SplashActivityNew
                if (billingResult.b == 0 && details != null) {
                    for (item in details) {
                        val skuDetail = item as SkuDetails
                        val sku = skuDetail.b.optString("productId")
                        val json = skuDetail.b
                        val priceAmountMicros = json.optString("price")
                        val freeTrialPeriod = json.optString("freeTrialPeriod")
                        // lastMessage is overwritten for each item, so it ends with the last
                        // item's trial period, or "" when that item has none. An empty list leaves
                        // it unchanged.
                        san.lastMessage = freeTrialPeriod
                    }
                }
            }
        }
    }
}
