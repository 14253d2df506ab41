/*
 * Point-of-interest record built on the superclass's title and position. It adds display,
 * reference and logging data plus three flags, all fixed at construction. Its only behaviour here
 * is toString, which prints every field in constructor order inside ClickablePoi(...) and decodes
 * the stored logged feature to show its fprint and establishment type id.
 */
package com.google.android.libraries.maps.bq;

import com.google.android.apps.gmm.map.api.model.zzm;
import com.google.android.apps.gmm.map.api.model.zzv;
import com.google.android.libraries.maps.cf.zzaq;
import com.google.android.libraries.maps.lc.zzag;
import com.google.android.libraries.maps.lc.zzr;
import com.google.android.libraries.maps.lf.zzg;
import com.google.android.libraries.maps.li.zzs;
import com.google.android.libraries.maps.lv.zzau;
import com.google.android.libraries.maps.lv.zzcn;

public final class zzb extends zzf {
  private final zzm zzo;
  private final com.google.android.libraries.maps.li.zze zzg_2;
  private final Long zzh;
  private final com.google.android.libraries.maps.ca.zze zzi;
  private final com.google.android.libraries.maps.cf.zzd zzd;
  private final zzaq zze;
  private final com.google.android.apps.gmm.map.api.model.zzf zzj;
  /**
   * Detail, category and logged feature are kept in wrappers made by fw.zzb.zza. toString prints
   * the first two through their wrappers and reads the third back out.
   */
  private final com.google.android.libraries.maps.fw.zzb<zzr> zzf_2;
  private final com.google.android.libraries.maps.fw.zzb<zzag> zzc;
  private final com.google.android.libraries.maps.fw.zzb<zzg> zzk;

  /**
   * These hold the clickable, highlighted and visible constructor arguments in that order, and
   * only toString reads them.
   */
  private final boolean zzl;
  private final boolean zzm;
  private final boolean zzn;

  public zzb(String title, zzv position, zzm location, zzag category,
      com.google.android.libraries.maps.cf.zzd icon, zzaq style,
      zzr detail, com.google.android.libraries.maps.li.zze reference, Long id,
      com.google.android.libraries.maps.ca.zze anchor,
      com.google.android.apps.gmm.map.api.model.zzf bounds,
      zzg loggedFeature, boolean clickable, boolean highlighted, boolean visible) {
    super(title, position);
    this.zzo = location;
    this.zzd = icon;
    this.zze = style;
    this.zzf_2 = com.google.android.libraries.maps.fw.zzb.zza(detail);
    this.zzc = com.google.android.libraries.maps.fw.zzb.zza(category);
    this.zzg_2 = reference;
    this.zzh = id;
    this.zzi = anchor;
    this.zzj = bounds;
    this.zzk = com.google.android.libraries.maps.fw.zzb.zza(loggedFeature);
    this.zzl = clickable;
    this.zzm = highlighted;
    this.zzn = visible;
  }

  public final String toString() {
    String title = this.zza;
    // zza and zzb_4 are inherited fields. String.valueOf makes null fields print as null instead
    // of throwing.
    String position = String.valueOf(this.zzb_4);
    String location = String.valueOf(this.zzo);
    String category = String.valueOf(this.zzc);
    String icon = String.valueOf(this.zzd);
    String style = String.valueOf(this.zze);
    String detail = String.valueOf(this.zzf_2);
    String reference = String.valueOf(this.zzg_2);
    String id = String.valueOf(this.zzh);
    String anchor = String.valueOf(this.zzi);
    String bounds = String.valueOf(this.zzj);
    zzg loggedFeatureDefaultInstance = zzg.zzc;
    // Reads the logged feature back from its wrapper. It passes fw.zzb.zza the parser obtained
    // through the default instance's dynamicMethod(GET_PARSER), along with that default instance.
    zzg feature = com.google.android.libraries.maps.fw.zzb.zza(this.zzk, (zzcn)loggedFeatureDefaultInstance.dynamicMethod(zzau.zzf.GET_PARSER, null, null), loggedFeatureDefaultInstance);
    String fprint;
    String loggedFeature;
    StringBuilder sb;
    // Without a feature the text is empty, which leaves nothing between two commas in the output.
    if (feature == null) {
      loggedFeature = "";
    } else {
      zzs featureInfo = feature.zzb;
      // A missing zzb falls back to the zzs.zzq default, and the same check is repeated before the
      // type id is read.
      if (featureInfo == null) {
        featureInfo = zzs.zzq;
      }

      fprint = featureInfo.zzb;
      featureInfo = feature.zzb;
      if (featureInfo == null) {
        featureInfo = zzs.zzq;
      }

      int establishmentTypeId = featureInfo.zzp;
      int fprintLength = String.valueOf(fprint).length();
      // 63 is the 52 fixed characters of this text plus 11, the most characters an int can print
      // (-2147483648).
      loggedFeature = new StringBuilder(63 + fprintLength).append("logged_feature: { fprint: ").append(fprint).append(",establishment_type_id: ").append(establishmentTypeId).append(" }").toString();
    }



    boolean clickable = this.zzl;
    boolean highlighted = this.zzm;
    boolean visible = this.zzn;
    int titleLength = String.valueOf(title).length();
    int positionLength = position.length();
    int locationLength = location.length();
    int categoryLength = category.length();
    int iconLength = icon.length();
    int styleLength = style.length();
    int detailLength = detail.length();
    int referenceLength = reference.length();
    int idLength = id.length();
    int anchorLength = anchor.length();
    int boundsLength = bounds.length();
    int loggedFeatureLength = loggedFeature.length();
    (sb = new StringBuilder(57 + titleLength + positionLength + locationLength + categoryLength + iconLength + styleLength + detailLength + referenceLength + idLength + anchorLength + boundsLength + loggedFeatureLength)).append("ClickablePoi(");
    sb.append(title).append(", ").append(position).append(", ").append(location).append(", ").append(category).append(", ").append(icon).append(", ").append(style).append(", ").append(detail).append(", ").append(reference).append(", ").append(id).append(", ").append(anchor).append(", ").append(bounds).append(", ").append(loggedFeature).append(", ").append(clickable).append(", ").append(highlighted).append(", ").append(visible).append(")");
    return sb.toString();
  }
}
