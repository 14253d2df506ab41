/*
 * Immutable value holding eight traffic-incident properties, set once in the constructor and read
 * back through the accessor methods declared by zzb. Every other accessor returns null. equals
 * compares against any zzb through its accessors, hashCode folds the properties into one int in
 * that same accessor order, and toString prints every property, writing "null" for those this
 * class never holds.
 */
package com.google.android.libraries.maps.dm;

import com.google.android.libraries.maps.il.zzcv;

public final class zza extends zzb {
    /**
     * Returned by zza(). It is the first value compared in equals and the first folded into
     * hashCode.
     */
    private final long zza;
    /**
     * Returned by zzb(). It must be non-null, because equals and hashCode call methods on it
     * without a null check and would throw NullPointerException.
     */
    private final String zzb;
    private final String zzc;
    /**
     * Returned by zzf(), not zzd(), so equals compares it against other.zzf().
     */
    private final String zzd;
    private final boolean zze;
    private final boolean zzf;
    /**
     * Compared by bit pattern in equals, not with ==.
     */
    private final float zzg;
    private final boolean zzh;

    /**
     * Stores each argument as given without checking it. The eight values are kept in this order
     * by the fields zza through zzh.
     */
    public zza(long incidentId, String captionText, String shortCaptionText, String eventMid, boolean isAlongTheRoute, boolean isUserModerationEnabled, float speedMetersPerSecond, boolean shouldHaveIcon) {
        this.zza = incidentId;
        this.zzb = captionText;
        this.zzc = shortCaptionText;
        this.zzd = eventMid;
        this.zze = isAlongTheRoute;
        this.zzf = isUserModerationEnabled;
        this.zzg = speedMetersPerSecond;
        this.zzh = shouldHaveIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof zzb) {
            zzb other = (zzb) obj;
            // The incident ids are compared as primitives, while the caption is compared with
            // equals and is assumed to be non-null.
            if (this.zza == other.zza() && this.zzb.equals(other.zzb())) {
                String shortCaptionText = this.zzc;
                // Null-safe comparison: two null short captions match, but a null never matches a
                // non-null value.
                if (shortCaptionText == null ? other.zzc() == null : shortCaptionText.equals(other.zzc())) {
                    // Properties that are always null here are read from the other object but not compared.
                    other.zzd();
                    other.zze();
                    String eventMid = this.zzd;
                    if (eventMid == null ? other.zzf() == null : eventMid.equals(other.zzf())) {
                        other.zzg();
                        other.zzh();
                        // The boolean checks are spread between the accessor calls so that every
                        // property is visited in the order zzb declares them.
                        if (this.zze == other.zzi()) {
                            other.zzj();
                            other.zzk();
                            if (this.zzf == other.zzl()) {
                                other.zzm();
                                other.zzn();
                                other.zzo();
                                other.zzp();
                                other.zzq();
                                other.zzr();
                                other.zzs();
                                other.zzt();
                                other.zzu();
                                // floatToIntBits makes NaN equal to NaN and keeps 0.0f and -0.0f
                                // apart. This matches hashCode, which hashes the same bits, so
                                // equal objects always get equal hashes.
                                if (Float.floatToIntBits(this.zzg) == Float.floatToIntBits(other.zzv()) && this.zzh == other.zzw()) {
                                    other.zzx();
                                    other.zzy();
                                    other.zzz();
                                    other.zzA();
                                    // Reached only when all eight held properties match.
                                    return true;
                                }
                            }
                        }
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long incidentId = this.zza;
        // The long id is folded to an int by XOR-ing its high and low halves. Each step then XORs
        // in a value and multiplies by 1000003. For example, an id of 1 gives 1 ^ 1000003 =
        // 1000002, which is multiplied by 1000003 before the caption hash is XOR-ed in.
        int hash = (((int) (incidentId ^ incidentId >>> 32) ^ 1000003) * 1000003 ^ this.zzb.hashCode()) * 1000003;
        String shortCaptionText = this.zzc;
        // A null short caption contributes 0. Each "^ 0" stands for a property that is always null
        // here, so the following values keep the same positions as in the accessor order.
        hash = (((hash ^ (shortCaptionText == null ? 0 : shortCaptionText.hashCode())) * 1000003 ^ 0) * 1000003 ^ 0) * 1000003;
        String eventMid = this.zzd;
        // Booleans contribute 1231 for true and 1237 for false, the same values Boolean.hashCode
        // uses. The float contributes its raw bits, consistent with equals.
        return (((((((((((((((((((((hash ^ (eventMid == null ? 0 : eventMid.hashCode())) * 1000003 ^ 0) * 1000003 ^ 0) * 1000003
                ^ (this.zze ? 1231 : 1237)) * 1000003 ^ 0) * 1000003 ^ 0) * 1000003 ^ (this.zzf ? 1231 : 1237)) * 1000003 ^ 0)
                * 1000003 ^ 0) * 1000003 ^ 0) * 1000003 ^ 0) * 1000003 ^ 0) * 1000003 ^ 0) * 1000003 ^ 0) * 1000003 ^ 0)
                * 1000003 ^ 0) * 1000003 ^ Float.floatToIntBits(this.zzg)) * 1000003 ^ (!this.zzh ? 1237 : 1231)) * 1000003 ^ 0)
                * 1000003 ^ 0) * 1000003 ^ 0) * 1000003 ^ 0;
    }

    @Override
    public final String toString() {
        long incidentId = this.zza;
        String captionText = this.zzb;
        String shortCaptionText = this.zzc;
        String eventMid = this.zzd;
        boolean isAlongTheRoute = this.zze;
        boolean isUserModerationEnabled = this.zzf;
        float speedMetersPerSecond = this.zzg;
        boolean shouldHaveIcon = this.zzh;
        // Initial capacity: the fixed text plus the text parts, each absent one counted as "null".
        StringBuilder sb = new StringBuilder(573 + String.valueOf(captionText).length() + String.valueOf(shortCaptionText).length()
                + String.valueOf(eventMid).length() + 19 * "null".length());
        // Labels are written in accessor order, so each label matches the method that returns that
        // value.
        sb.append("TrafficIncidentMetadata{incidentId=");
        sb.append(incidentId);
        sb.append(", captionText=");
        sb.append(captionText);
        sb.append(", shortCaptionText=");
        sb.append(shortCaptionText);
        sb.append(", freetext=");
        // Casting to String selects append(String), which writes the four characters "null" for a
        // null reference.
        sb.append((String) null);
        sb.append(", scheduleText=");
        sb.append((String) null);
        sb.append(", eventMid=");
        sb.append(eventMid);
        sb.append(", infoSheetIconUrl=");
        sb.append((String) null);
        sb.append(", type=");
        sb.append("null");
        sb.append(", isAlongTheRoute=");
        sb.append(isAlongTheRoute);
        sb.append(", ei=");
        sb.append((String) null);
        sb.append(", ved=");
        sb.append((String) null);
        sb.append(", isUserModerationEnabled=");
        sb.append(isUserModerationEnabled);
        sb.append(", moderationQuestionText=");
        sb.append((String) null);
        sb.append(", confirmCount=");
        sb.append("null");
        sb.append(", denyCount=");
        sb.append("null");
        sb.append(", userModerationText=");
        sb.append((String) null);
        sb.append(", audioAlertMethod=");
        sb.append("null");
        sb.append(", wrappedDelayProto=");
        sb.append("null");
        sb.append(", wrappedAgeProto=");
        sb.append("null");
        sb.append(", wrappedLastUpdateTimeProto=");
        sb.append("null");
        sb.append(", wrappedLastReportTimeProto=");
        sb.append("null");
        sb.append(", speedMetersPerSecond=");
        // The float is written in Float.toString form, so 12.5f appears as "12.5".
        sb.append(speedMetersPerSecond);
        sb.append(", shouldHaveIcon=");
        sb.append(shouldHaveIcon);
        sb.append(", wrappedDistanceProto=");
        sb.append("null");
        sb.append(", wrappedAttributionProto=");
        sb.append("null");
        sb.append(", wrappedAudioComponentProto=");
        sb.append("null");
        sb.append(", wrappedDynamicClosureProtos=");
        sb.append("null");
        sb.append("}");
        return sb.toString();
    }

    @Override
    public final long zza() {
        // These accessors return the stored fields directly. Since every field is final, repeated
        // calls always give the same values.
        return this.zza;
    }

    @Override
    public final String zzb() {
        return this.zzb;
    }

    @Override
    public final String zzc() {
        return this.zzc;
    }

    @Override
    public final String zzd() {
        // This class never holds this property, so it always returns null.
        return null;
    }

    @Override
    public final String zze() {
        return null;
    }

    @Override
    public final String zzf() {
        // Returns the value held by the fourth field, zzd, which equals and hashCode treat as the
        // sixth property.
        return this.zzd;
    }

    @Override
    public final String zzg() {
        return null;
    }

    @Override
    public final com.google.android.libraries.maps.lj.zza zzh() {
        // This is always null, so equals never reads a value from it and hashCode puts 0 in its
        // position.
        return null;
    }

    @Override
    public final boolean zzi() {
        return this.zze;
    }

    @Override
    public final String zzj() {
        return null;
    }

    @Override
    public final String zzk() {
        return null;
    }

    @Override
    public final boolean zzl() {
        return this.zzf;
    }

    @Override
    public final String zzm() {
        return null;
    }

    @Override
    public final Long zzn() {
        // These counts are always null rather than zero, and toString prints them as "null".
        return null;
    }

    @Override
    public final Long zzo() {
        return null;
    }

    @Override
    public final String zzp() {
        return null;
    }

    @Override
    public final com.google.android.libraries.maps.lj.zzb.zzb_2.zza zzq() {
        return null;
    }

    @Override
    public final com.google.android.libraries.maps.fw.zzb<Object> zzr() {
        // The wrapped values from zzr through zzu are always null and are skipped in equals.
        return null;
    }

    @Override
    public final com.google.android.libraries.maps.fw.zzb<Object> zzs() {
        return null;
    }

    @Override
    public final com.google.android.libraries.maps.fw.zzb<Object> zzt() {
        return null;
    }

    @Override
    public final com.google.android.libraries.maps.fw.zzb<Object> zzu() {
        return null;
    }

    @Override
    public final float zzv() {
        // Returns the float exactly as stored. It can be NaN or negative, since the constructor
        // does not check it.
        return this.zzg;
    }

    @Override
    public final boolean zzw() {
        // This flag is compared in the same condition as the float in equals.
        return this.zzh;
    }

    @Override
    public final com.google.android.libraries.maps.fw.zzb<Object> zzx() {
        return null;
    }

    @Override
    public final com.google.android.libraries.maps.fw.zzb<Object> zzy() {
        return null;
    }

    @Override
    public final com.google.android.libraries.maps.fw.zzb<Object> zzz() {
        return null;
    }

    @Override
    public final zzcv<com.google.android.libraries.maps.fw.zzb<Object>> zzA() {
        // The last accessor equals visits before it returns true. It is always null and adds a
        // final 0 position to hashCode.
        return null;
    }
}
