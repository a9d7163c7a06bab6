/*
 * Click handler that opens an app store page and then dismisses the dialog. The first click
 * detects the device ROM and caches the result in RomDetector.romInfo; later clicks reuse that
 * cached info. Detection matches the lowercased Build brand and manufacturer against RomDetector's
 * brand lists in a fixed order, and reads a system property chosen by the matching list as the
 * version. The detected name is then compared with the first entry of emuiBrands to choose
 * HuaweiMarketLauncher over MarketLauncher.
 */
package com.raltevo.simple

import android.os.Build
import android.text.TextUtils
import android.view.View
import java.util.Locale

class StoreDialogClickAction(private val dialog: ScoreDialog) : Function1<View, Unit> {

    override fun invoke(view: View) {
        val emuiBrands = RomDetector.emuiBrands
        // The first entry of each brand list serves as that ROM's name. Here it is the name that
        // selects HuaweiMarketLauncher.
        val currentStore = emuiBrands[0]
        // Stays "unknown" when Build.MANUFACTURER is empty or reading it throws. It is also the
        // fallback ROM name when no brand list matches.
        var manufacturer = "unknown"
        var romInfo = RomDetector.romInfo
        // Detection runs only while nothing is cached yet.
        if (romInfo == null) {
            val detected = RomDetector.RomInfo()
            // Cached before its fields are set. The branches below fill in name and version on
            // this same object, so the cache ends up holding the finished result.
            RomDetector.romInfo = detected
            val brand = try {
                val buildBrand = Build.BRAND
                // An empty brand, or any throwable while reading it, falls back to "unknown".
                if (!TextUtils.isEmpty(buildBrand)) buildBrand.lowercase(Locale.getDefault()) else "unknown"
            } catch (e: Throwable) {
                "unknown"
            }
            try {
                val buildManufacturer = Build.MANUFACTURER
                if (!TextUtils.isEmpty(buildManufacturer)) {
                    manufacturer = buildManufacturer.lowercase(Locale.getDefault())
                }
            } catch (e: Throwable) {
                // manufacturer stays "unknown"
            }
            when {
                // Lists are tried top to bottom and the first match wins, so a brand that appears
                // in several lists gets the earliest list's name and property.
                RomDetector.isRomMatch(brand, manufacturer, emuiBrands) -> {
                    detected.name = emuiBrands[0]
                    val emuiVersion = RomDetector.getSystemProperty("ro.build.version.emui")
                    // split like java.lang.String.split: trailing empty parts are dropped
                    val parts = emuiVersion.split("_").dropLastWhile { it.isEmpty() }
                    // For example, "X_1.2" splits into ["X","1.2"] and yields "1.2". With no
                    // underscore, or with "X_" whose empty trailing part is dropped, the whole
                    // property value is kept.
                    detected.version = if (parts.size > 1) parts[1] else emuiVersion
                }
                RomDetector.isRomMatch(brand, manufacturer, RomDetector.vivoBrands) -> {
                    detected.name = RomDetector.vivoBrands[0]
                    detected.version = RomDetector.getSystemProperty("ro.vivo.os.build.display.id")
                }
                RomDetector.isRomMatch(brand, manufacturer, RomDetector.incrementalVersionBrands) -> {
                    detected.name = RomDetector.incrementalVersionBrands[0]
                    detected.version = RomDetector.getSystemProperty("ro.build.version.incremental")
                }
                RomDetector.isRomMatch(brand, manufacturer, RomDetector.oppoBrands) -> {
                    detected.name = RomDetector.oppoBrands[0]
                    detected.version = RomDetector.getSystemProperty("ro.build.version.opporom")
                }
                RomDetector.isRomMatch(brand, manufacturer, RomDetector.letvBrands) -> {
                    detected.name = RomDetector.letvBrands[0]
                    detected.version = RomDetector.getSystemProperty("ro.letv.release.version")
                }
                RomDetector.isRomMatch(brand, manufacturer, RomDetector.uiVersionBrands) -> {
                    detected.name = RomDetector.uiVersionBrands[0]
                    detected.version = RomDetector.getSystemProperty("ro.build.uiversion")
                }
                RomDetector.isRomMatch(brand, manufacturer, RomDetector.miFavorBrands) -> {
                    detected.name = RomDetector.miFavorBrands[0]
                    detected.version = RomDetector.getSystemProperty("ro.build.MiFavor_version")
                }
                RomDetector.isRomMatch(brand, manufacturer, RomDetector.romVersionBrands) -> {
                    detected.name = RomDetector.romVersionBrands[0]
                    detected.version = RomDetector.getSystemProperty("ro.rom.version")
                }
                RomDetector.isRomMatch(brand, manufacturer, RomDetector.romIdBrands) -> {
                    detected.name = RomDetector.romIdBrands[0]
                    detected.version = RomDetector.getSystemProperty("ro.build.rom.id")
                }
                else -> {
                    // These remaining lists set only the name. When none matches, the lowercased
                    // manufacturer, or "unknown", becomes the name.
                    detected.name = when {
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.tenthBrands) -> RomDetector.tenthBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.eleventhBrands) -> RomDetector.eleventhBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.twelfthBrands) -> RomDetector.twelfthBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.thirteenthBrands) -> RomDetector.thirteenthBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.fourteenthBrands) -> RomDetector.fourteenthBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.fifteenthBrands) -> RomDetector.fifteenthBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.sixteenthBrands) -> RomDetector.sixteenthBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.seventeenthBrands) -> RomDetector.seventeenthBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.eighteenthBrands) -> RomDetector.eighteenthBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.nineteenthBrands) -> RomDetector.nineteenthBrands[0]
                        RomDetector.isRomMatch(brand, manufacturer, RomDetector.twentiethBrands) -> RomDetector.twentiethBrands[0]
                        else -> manufacturer
                    }
                    detected.version = RomDetector.getSystemProperty("")
                }
            }
            // Points the local at the fresh info so the comparison below reads it.
            romInfo = detected
        }
        // True only when the detected name equals emuiBrands[0]. Every other ROM, including an
        // unmatched one, goes through MarketLauncher.
        val isEmui = currentStore == romInfo.name
        val marketLauncher = if (isEmui) {
            HuaweiMarketLauncher(dialog.context)
        } else {
            MarketLauncher(dialog.context)
        }
        marketLauncher.openMarketPage()
        // Runs after the store page request, whichever launcher was chosen.
        dialog.dismiss()
    }
}
