/*
 * Holds a fixed snapshot of device, build, locale and network values plus an application build,
 * all set once in the constructor and read through ClientInfo getters. Any field may be null, and
 * no getter checks or converts anything. equals compares field by field against any ClientInfo
 * through its getters, treating two nulls as equal. hashCode folds the same twelve fields in the
 * same order with a multiply-and-xor chain, and toString prints them in that order too.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class AndroidClientInfo extends ClientInfo {
    /**
     * All twelve fields are public and final, so they can be read directly but never reassigned
     * after construction; none is checked for null.
     */
    public final String applicationBuild;
    public final String model;
    public final String hardware;
    public final String device;
    public final String product;
    public final String osBuild;
    public final String manufacturer;
    public final String fingerprint;
    public final String locale;
    public final String country;
    public final String mccMnc;
    /**
     * Boxed, so it can be null; equals and hashCode both handle that case, and hashCode counts it
     * as 0.
     */
    public final Integer sdkVersion;
    /**
     * Arguments are positional and all Strings except sdkVersion, so a swapped pair still
     * compiles. The order runs from sdkVersion first to applicationBuild last, which differs from
     * the field declaration order above.
     */
    public AndroidClientInfo(Integer sdkVersion, String model, String hardware, String device, String product, String osBuild, String manufacturer, String fingerprint, String locale, String country, String mccMnc, String applicationBuild) {
        this.sdkVersion = sdkVersion;
        this.model = model;
        this.hardware = hardware;
        this.device = device;
        this.product = product;
        this.osBuild = osBuild;
        this.manufacturer = manufacturer;
        this.fingerprint = fingerprint;
        this.locale = locale;
        this.country = country;
        this.mccMnc = mccMnc;
        this.applicationBuild = applicationBuild;
    }

    /**
     * Each getter returns its field unchanged, so a null passes straight through to the caller.
     */
    @Override
    @Nullable
    public final String getApplicationBuild() {
        return this.applicationBuild;
    }

    @Override
    @Nullable
    public final String getCountry() {
        return this.country;
    }

    @Override
    @Nullable
    public final String getDevice() {
        return this.device;
    }

    @Override
    @Nullable
    public final String getFingerprint() {
        return this.fingerprint;
    }

    @Override
    @Nullable
    public final String getHardware() {
        return this.hardware;
    }

    @Override
    public final boolean equals(Object obj) {
        // The same instance is always equal, so the twelve comparisons are skipped.
        if (obj == this) {
            return true;
        }
        // Accepts any ClientInfo, not only this class, and reads the other side only through its
        // getters; a null or non-ClientInfo argument falls through to false.
        if (obj instanceof ClientInfo) {
            ClientInfo other = (ClientInfo) obj;
            Integer sdkVersion = this.sdkVersion;
            // Each nested test is null-safe: two nulls match, one null does not, and otherwise
            // Integer or String equals decides. The first mismatch skips every inner level and
            // reaches the final return false.
            if (sdkVersion == null ? other.getSdkVersion() == null : sdkVersion.equals(other.getSdkVersion())) {
                String model = this.model;
                if (model == null ? other.getModel() == null : model.equals(other.getModel())) {
                    String hardware = this.hardware;
                    if (hardware == null ? other.getHardware() == null : hardware.equals(other.getHardware())) {
                        String device = this.device;
                        if (device == null ? other.getDevice() == null : device.equals(other.getDevice())) {
                            String product = this.product;
                            if (product == null ? other.getProduct() == null : product.equals(other.getProduct())) {
                                String osBuild = this.osBuild;
                                if (osBuild == null ? other.getOsBuild() == null : osBuild.equals(other.getOsBuild())) {
                                    String manufacturer = this.manufacturer;
                                    if (manufacturer == null ? other.getManufacturer() == null : manufacturer.equals(other.getManufacturer())) {
                                        String fingerprint = this.fingerprint;
                                        if (fingerprint == null ? other.getFingerprint() == null : fingerprint.equals(other.getFingerprint())) {
                                            String locale = this.locale;
                                            if (locale == null ? other.getLocale() == null : locale.equals(other.getLocale())) {
                                                String country = this.country;
                                                if (country == null ? other.getCountry() == null : country.equals(other.getCountry())) {
                                                    String mccMnc = this.mccMnc;
                                                    if (mccMnc == null ? other.getMccMnc() == null : mccMnc.equals(other.getMccMnc())) {
                                                        String applicationBuild = this.applicationBuild;
                                                        // Two instances that match in every other field but
                                                        // hold null here and "1" there are unequal, because
                                                        // the null branch also needs the other side to be
                                                        // null.
                                                        if (applicationBuild == null) {
                                                            if (other.getApplicationBuild() == null) {
                                                                return true;
                                                            }
                                                        } else if (applicationBuild.equals(other.getApplicationBuild())) {
                                                            return true;
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on any field mismatch, on a non-ClientInfo argument and on null.
        return false;
    }

    @Override
    @Nullable
    public final String getLocale() {
        return this.locale;
    }

    @Override
    @Nullable
    public final String getManufacturer() {
        return this.manufacturer;
    }

    @Override
    @Nullable
    public final String getMccMnc() {
        return this.mccMnc;
    }

    @Override
    public final int hashCode() {
        Integer sdkVersion = this.sdkVersion;
        // Holds the applicationBuild hash and stays 0 when that field is null.
        int i = 0;
        // Seeds the chain by xoring the first hash with 1000003 and multiplying by 1000003. With
        // sdkVersion null, h1 is 1000003 * 1000003 = 1000006000009, which wraps in int arithmetic.
        int h1 = ((sdkVersion == null ? 0 : sdkVersion.hashCode()) ^ 1000003) * 1000003;
        String model = this.model;
        // Each step xors the previous value with one field's hash, 0 for null, then multiplies by
        // 1000003, so field order changes the result; the fields here must stay the same as those
        // equals compares.
        int h2 = (h1 ^ (model == null ? 0 : model.hashCode())) * 1000003;
        String hardware = this.hardware;
        int h3 = (h2 ^ (hardware == null ? 0 : hardware.hashCode())) * 1000003;
        String device = this.device;
        int h4 = (h3 ^ (device == null ? 0 : device.hashCode())) * 1000003;
        String product = this.product;
        int h5 = (h4 ^ (product == null ? 0 : product.hashCode())) * 1000003;
        String osBuild = this.osBuild;
        int h6 = (h5 ^ (osBuild == null ? 0 : osBuild.hashCode())) * 1000003;
        String manufacturer = this.manufacturer;
        int h7 = (h6 ^ (manufacturer == null ? 0 : manufacturer.hashCode())) * 1000003;
        String fingerprint = this.fingerprint;
        int h8 = (h7 ^ (fingerprint == null ? 0 : fingerprint.hashCode())) * 1000003;
        String locale = this.locale;
        int h9 = (h8 ^ (locale == null ? 0 : locale.hashCode())) * 1000003;
        String country = this.country;
        int h10 = (h9 ^ (country == null ? 0 : country.hashCode())) * 1000003;
        String mccMnc = this.mccMnc;
        int h11 = (h10 ^ (mccMnc == null ? 0 : mccMnc.hashCode())) * 1000003;
        String applicationBuild = this.applicationBuild;
        if (applicationBuild != null) {
            i = applicationBuild.hashCode();
        }
        // The last field is xored in without the final multiply.
        return h11 ^ i;
    }

    @Override
    @Nullable
    public final String getModel() {
        return this.model;
    }

    @Override
    @Nullable
    public final String getOsBuild() {
        return this.osBuild;
    }

    @Override
    @Nullable
    public final String getProduct() {
        return this.product;
    }

    @Override
    @Nullable
    public final Integer getSdkVersion() {
        return this.sdkVersion;
    }

    @Override
    public final String toString() {
        // StringBuilder.append writes a null field as the text null, so an all-null instance
        // prints sdkVersion=null, model=null and so on through applicationBuild=null}.
        StringBuilder sb = new StringBuilder("AndroidClientInfo{sdkVersion=");
        sb.append(this.sdkVersion);
        sb.append(", model=");
        sb.append(this.model);
        sb.append(", hardware=");
        sb.append(this.hardware);
        sb.append(", device=");
        sb.append(this.device);
        sb.append(", product=");
        sb.append(this.product);
        sb.append(", osBuild=");
        sb.append(this.osBuild);
        sb.append(", manufacturer=");
        sb.append(this.manufacturer);
        sb.append(", fingerprint=");
        sb.append(this.fingerprint);
        sb.append(", locale=");
        sb.append(this.locale);
        sb.append(", country=");
        sb.append(this.country);
        sb.append(", mccMnc=");
        sb.append(this.mccMnc);
        sb.append(", applicationBuild=");
        sb.append(this.applicationBuild);
        sb.append("}");
        return sb.toString();
    }
}
